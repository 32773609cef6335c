package uoko.android.img.lib;

import java.io.Serializable;

/**
 * One photo of the device gallery. Two beans are equal when their paths are.
 */
public class PhotoBean implements Serializable {

    private String path;
    private boolean check;

    public PhotoBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Whether the photo is in the current selection.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoBean)) return false;
        String other = ((PhotoBean) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
