/*
 * Holds one article as eleven strings that MainActivity.initArtikel sets from the JSON keys of the
 * same names. jam is the one field with a getter but no setter. ModelHeadline extends this class
 * without adding fields, so one object can fill both the headline pager and the latest list.
 */
package info.talvafen.rsudsinjai.model;

/**
 * One article of the "artikel" array. Every value is kept as the API sends it, as a string;
 * description and content hold HTML. Nothing sets jam, so its getter returns null.
 */
public class ModelArtikel {

    private String id;
    private String judul;
    /**
     * DetailArtikelTest expects this link both in the page and as the text of the share intent.
     */
    private String link;
    private String description;
    private String content;
    private String tanggal;
    /**
     * An empty or unreachable value is not handled here; the model only stores it.
     */
    private String gambar;
    private String category;
    private String editor;
    private String hits;
    /**
     * comment is kept as text, not a number. DetailArtikelTest passes "0" and expects the count
     * view hidden, and passes "4" and expects it shown.
     */
    private String comment;
    private String jam;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getJam() {
        return jam;
    }
}
