/*
 * Tables of attribute resource ids meant for obtainStyledAttributes, plus int constants that give
 * positions within such tables. Barrier passes barrierAttributes to obtainStyledAttributes and
 * compares each TypedArray.getIndex result with barrierType and barrierAllowsGoneWidgets. Those
 * two constants must therefore stay equal to the positions of their attributes in
 * barrierAttributes. Reordering or inserting entries in a table shifts every position after the
 * change and silently breaks such comparisons.
 */
package app.barrier;

/**
 * Declared abstract and holding only static members, so it acts as a namespace and cannot be
 * instantiated directly.
 */
abstract public class ConstraintStyleable {

    /**
     * Styleable attributes read by the barrier.
     */
    public static final int[] barrierAttributes = {
            16842948,
            16843039,
            16843040,
            16843071,
            16843072,
            2130968641,
            2130968642,
            2130968685,
            2130968743,
            2130968744,
            2130968909,
            2130968910,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130968916,
            2130968917,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130968932,
            2130968933,
            2130968934,
            2130968935,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968940,
            2130968941,
            2130968942,
            2130968943,
            2130968944,
            2130968945,
            2130968946,
            2130968947,
            2130968948,
            2130968949,
            2130968951,
            2130968952,
            2130968953,
            2130968954,
            2130968955,
            2130968956,
            2130968957,
            2130968958,
            2130968961
    };

    /**
     * A two-entry table kept apart from barrierAttributes; positions into it count from its own
     * start, so a position constant meant for barrierAttributes does not apply here.
     */
    public static final int[] extraAttributes_ = new int[]{
            2130968745,
            2130968802
    };

    /**
     * An eighty-entry table whose values ascend like those of barrierAttributes but with more
     * low-range entries, so the same id sits at a different place here: 16843039 is position 1 in
     * barrierAttributes and position 9 in this table. A position is only meaningful for the table
     * it was taken from.
     */
    public static final int[] allAttributes_ = new int[]{
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968641,
            2130968642,
            2130968685,
            2130968744,
            2130968909,
            2130968910,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130968916,
            2130968917,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130968932,
            2130968933,
            2130968934,
            2130968935,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968940,
            2130968941,
            2130968942,
            2130968943,
            2130968944,
            2130968945,
            2130968946,
            2130968947,
            2130968948,
            2130968949,
            2130968951,
            2130968952,
            2130968953,
            2130968954,
            2130968955,
            2130968956,
            2130968957,
            2130968958
    };

    /**
     * Each value is a zero-based position into one of the tables above, not a resource id; for
     * example, 26 names the twenty-seventh entry of whichever table it is used with.
     */
    public static final int constraintAttrA = 26;
    public static final int constraintAttrA0 = 20;

    /**
     * The largest value here is 79, the last position of the eighty-entry allAttributes_; any
     * value of 60 or more lies outside barrierAttributes, which has sixty entries.
     */
    public static final int constraintAttrA1 = 74;
    public static final int constraintAttrB = 27;
    public static final int constraintAttrB0 = 21;

    public static final int constraintAttrB1 = 75;
    public static final int constraintAttrC = 28;
    public static final int constraintAttrC0 = 22;

    public static final int constraintAttrC1 = 76;
    public static final int constraintAttrD = 29;
    public static final int constraintAttrD0 = 23;

    public static final int constraintAttrD1 = 77;
    public static final int constraintAttrE = 30;
    public static final int constraintAttrE0 = 24;

    public static final int constraintAttrE1 = 78;
    public static final int constraintAttrF = 31;
    public static final int constraintAttrF0 = 25;

    public static final int constraintAttrF1 = 79;
    public static final int constraintAttrG = 32;
    /**
     * Values repeat across names, as constraintAttrG0 and constraintAttrA are both 26; equal
     * numbers refer to the same attribute only when used with the same table.
     */
    public static final int constraintAttrG0 = 26;
    public static final int constraintAttrH = 33;

    public static final int constraintAttrH0 = 27;
    public static final int constraintAttrI = 34;

    public static final int constraintAttrI0 = 28;
    public static final int constraintAttrJ = 35;

    public static final int constraintAttrJ0 = 29;
    public static final int constraintAttrK = 36;

    public static final int constraintAttrK0 = 30;
    public static final int constraintAttrL = 37;

    public static final int constraintAttrL0 = 33;
    public static final int constraintAttrM = 38;

    public static final int constraintAttrM0 = 34;
    public static final int constraintAttrN = 39;

    public static final int constraintAttrN0 = 35;
    public static final int constraintAttrO = 40;

    public static final int constraintAttrO0 = 36;
    public static final int constraintAttrP = 41;

    public static final int constraintAttrP0 = 37;
    public static final int constraintAttrQ = 42;

    public static final int constraintAttrQ0 = 38;
    public static final int constraintAttrR = 43;

    public static final int constraintAttrR0 = 39;
    public static final int constraintAttrS = 44;

    public static final int constraintAttrS0 = 40;
    public static final int constraintAttrT = 45;

    public static final int constraintAttrT0 = 41;
    public static final int constraintAttrU = 46;

    public static final int constraintAttrU0 = 42;
    public static final int constraintAttrV = 47;

    public static final int constraintAttrV0 = 43;
    public static final int constraintAttrW = 48;

    public static final int constraintAttrW0 = 44;
    public static final int constraintAttrX = 49;

    public static final int constraintAttrX0 = 45;
    public static final int constraintAttrY = 50;

    public static final int constraintAttrY0 = 46;
    public static final int constraintAttrZ = 51;

    public static final int constraintAttrZ0 = 47;
    public static final int constraintAttra0 = 52;

    public static final int constraintAttra1 = 48;
    /**
     * Barrier's loop ignores every index other than 5 and 6, so attributes at positions such as 0
     * to 4 are still fetched from XML by obtainStyledAttributes but have no effect on the barrier.
     */
    public static final int constraintAttrb = 0;

    public static final int constraintAttrb0 = 53;
    public static final int constraintAttrb1 = 49;
    public static final int constraintAttrc = 1;

    public static final int constraintAttrc0 = 54;
    public static final int constraintAttrc1 = 50;

    public static final int constraintAttrd = 2;
    public static final int constraintAttrd0 = 55;

    public static final int constraintAttrd1 = 51;
    public static final int constraintAttre = 3;

    public static final int constraintAttre0 = 56;
    public static final int constraintAttre1 = 52;

    public static final int constraintAttrf = 4;
    public static final int constraintAttrf0 = 57;

    public static final int constraintAttrf1 = 53;
    /**
     * Position 5 of barrierAttributes; Barrier reads the boolean at this index and forwards it to
     * the core widget's gone-widget setting, using true if no value can be read.
     */
    public static final int barrierAllowsGoneWidgets = 5;

    public static final int constraintAttrg0 = 58;
    public static final int constraintAttrg1 = 54;

    /**
     * Position 6 of barrierAttributes; Barrier reads an int here, 0 if unreadable, and passes it
     * through setType, so start and end values get resolved by layout direction.
     */
    public static final int barrierType = 6;
    public static final int constraintAttrh0 = 59;

    public static final int constraintAttrh1 = 55;
    public static final int constraintAttri = 8;

    public static final int constraintAttri1 = 56;
    public static final int constraintAttrj = 9;

    public static final int constraintAttrj1 = 57;
    public static final int constraintAttrk = 10;

    /**
     * constraintAttrk0 and constraintAttrb are both 0, so two names can point at the first entry
     * of different tables; using one in place of the other reads a valid but different attribute
     * rather than failing.
     */
    public static final int constraintAttrk0 = 0;
    public static final int constraintAttrk1 = 58;

    public static final int constraintAttrl = 11;
    public static final int constraintAttrl0 = 1;

    public static final int constraintAttrl1 = 59;
    public static final int constraintAttrm = 12;

    public static final int constraintAttrm0 = 2;
    public static final int constraintAttrm1 = 60;

    public static final int constraintAttrn = 13;
    public static final int constraintAttrn0 = 3;

    public static final int constraintAttrn1 = 61;
    public static final int constraintAttro = 14;

    public static final int constraintAttro0 = 4;
    public static final int constraintAttro1 = 62;

    public static final int constraintAttrp = 15;
    public static final int constraintAttrp0 = 5;

    public static final int constraintAttrp1 = 63;
    public static final int constraintAttrq = 16;

    public static final int constraintAttrq0 = 6;
    public static final int constraintAttrq1 = 64;

    public static final int constraintAttrr = 17;
    public static final int constraintAttrr0 = 7;

    public static final int constraintAttrr1 = 65;
    public static final int constraintAttrs = 18;

    public static final int constraintAttrs0 = 8;
    public static final int constraintAttrs1 = 66;

    public static final int constraintAttrt = 19;
    public static final int constraintAttrt0 = 13;

    public static final int constraintAttrt1 = 67;
    public static final int constraintAttru = 20;

    public static final int constraintAttru0 = 14;
    public static final int constraintAttru1 = 68;

    public static final int constraintAttrv = 21;
    public static final int constraintAttrv0 = 15;

    public static final int constraintAttrv1 = 69;
    public static final int constraintAttrw = 22;

    public static final int constraintAttrw0 = 16;
    public static final int constraintAttrw1 = 70;

    public static final int constraintAttrx = 23;
    public static final int constraintAttrx0 = 17;

    public static final int constraintAttrx1 = 71;
    public static final int constraintAttry = 24;

    public static final int constraintAttry0 = 18;
    public static final int constraintAttry1 = 72;

    public static final int constraintAttrz = 25;
    public static final int constraintAttrz0 = 19;

    public static final int constraintAttrz1 = 73;
    /**
     * A one-entry table holding only the first id shared by barrierAttributes and allAttributes_;
     * a TypedArray built from it has a single position, 0.
     */
    public static final int[] defaultAttributes = {16842948};
}
