/*
 * Plain bean for a listed item with image, title, tags, video url and id, plus an int like flag
 * and a like count, all with getters and setters.
 */
package poster.make.software.entity;

public class Scmodel {
    private String img;
    /**
     * isLike and likeCnt are set independently, so a caller toggling a like must update both
     * itself.
     */
    private int isLike;
    private int likeCnt;
    private String tags;
    private String title;
    private String videoUrl;
    private int wallpaperId;

    public String getImg() {
        return img;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWallpaperId() {
        return wallpaperId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWallpaperId(int wallpaperId) {
        this.wallpaperId = wallpaperId;
    }
}
