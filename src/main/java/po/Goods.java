package po;

/**
 * A tile of the RecyclerViewGridTest1 demo: imgSrc is a drawable id.
 */
public class Goods {
    private String title;
    private int imgSrc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }
}
