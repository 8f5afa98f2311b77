/*
 * Three marks with fixed integer values. compare orders two marks by those values:
 * NEED_TO_REPEAT.compare(I_KNOW) gives 1, and UNMARKED.compare(I_KNOW) gives -1.
 */
package ru.fenranor.lingo.model;

public enum Marks {
    UNMARKED(0),
    I_KNOW(1),
    NEED_TO_REPEAT(2);

    private int value;
    Marks(int val){
        this.value = val;
    }

    public int compare(Marks mark) {
        if(value==mark.value)
            return 0;
        else
            return (value>mark.value)?1:-1;
    }

    public int getI() {
        return value;
    }
}
