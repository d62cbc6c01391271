package towin.xzs.v2.bean;

/**
 * One cell of a sudoku answer: its text and state.
 */
public class SudokuResultBean {
    private String name;
    private String statue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }
}
