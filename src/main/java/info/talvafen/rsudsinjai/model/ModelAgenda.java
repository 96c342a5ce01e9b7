/*
 * A plain holder of eleven string values, each with a getter and a setter and no checks or
 * parsing. MainActivity.initAgenda creates one per JSON entry and calls every setter with the key
 * of the same name, so a value the API leaves out makes that entry fail to parse rather than stay
 * null here.
 */
package info.talvafen.rsudsinjai.model;

/**
 * One entry of the "agenda" array, its values as the API sends them. dari and sampai hold the
 * start and end as "yyyy-MM-dd HH:mm:ss".
 */
public class ModelAgenda {

    /**
     * The id is kept as a string even when it looks numeric.
     */
    private String id;
    private String judul;
    private String dari;
    private String sampai;
    private String pelaksana;
    private String lokasi;
    /**
     * start_date, start_time, end_date and end_time are stored apart from dari and sampai and may
     * disagree with them. In ListAgendaTest, start_date is "start_date 2" while the row still
     * shows "05 Maret 2030", so that date can only come from dari.
     */
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    private String deskripsi;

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

    public String getDari() {
        return dari;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public String getSampai() {
        return sampai;
    }

    public void setSampai(String sampai) {
        this.sampai = sampai;
    }

    public String getPelaksana() {
        return pelaksana;
    }

    public void setPelaksana(String pelaksana) {
        this.pelaksana = pelaksana;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }
}
