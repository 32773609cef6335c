package uoko.android.img.lib;

/**
 * One album (folder) of the device gallery: its name, how many photos it has and the path of its
 * newest photo, shown as its cover.
 */
public class PhotoDirectory {

    private String name;
    private int count;
    private String recent;
    private boolean check;

    public PhotoDirectory(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getRecent() {
        return recent;
    }

    /**
     * Whether the album is the one shown in the grid.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
