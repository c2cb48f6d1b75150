/*
 * Plain row data with no logic. newsType is a bare int, so nothing here limits it to 0 or 1.
 */
package po;

import java.util.Date;

/**
 * A row of the ListViewTest1 demo: newsType 0 or 1 picks the row layout.
 */
public class News {
    private String title;
    private String subTitle;
    /**
     * Null until set, like every object field here.
     */
    private Date createTime;
    private String url;
    private int newsType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
