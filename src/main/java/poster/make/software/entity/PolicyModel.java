/*
 * Public-field policy reply with code, message and a nested Obj carrying privContent; constants
 * name codes 0, 1 and 200.
 */
package poster.make.software.entity;

public class PolicyModel {

    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;

    public int code;
    public String msg;
    public Obj obj;
    public static class Obj{
        public String privContent;
    }

}
