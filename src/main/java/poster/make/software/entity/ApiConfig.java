package poster.make.software.entity;

public class ApiConfig {
    /**
     * The endpoint paths below have no leading slash, and baseUrl ends with one. The system
     * property poster.api.baseUrl points it at another backend (the stand-in on this machine).
     */
    public static final String baseUrl = System.getProperty("poster.api.baseUrl", "http://203.0.113.10/m/");
    // 根据key查询配置
    public static final String queryConfigByKey = "api/queryConfigByKey";
    // 查询隐私政策及相关信息
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
