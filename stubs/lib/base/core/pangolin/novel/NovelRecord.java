/* Stand-in for the Pangolin novel SDK's reading record: a novel the user has read in the SDK's reader. */
package lib.base.core.pangolin.novel;

public class NovelRecord {

    private final String bookId;
    private final String bookName;
    private final String coverUrl;

    public NovelRecord(String bookId, String bookName, String coverUrl) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
