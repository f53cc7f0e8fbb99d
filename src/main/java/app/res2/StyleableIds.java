/*
 * Holds styleable data as plain constants: int arrays of attribute ids, and int constants that
 * give zero-based positions inside those arrays. No code runs here except static initialization,
 * which allocates and fills the arrays. The RES_ ints are compile-time constants, so reading one
 * does not initialize the class, while reading any ATTRS_ array does. The class records nowhere
 * which index goes with which array, so that pairing has to be kept by whoever reads them
 * together.
 */
package app.res2;

/**
 * Styleable attribute sets and the indices of single attributes within those sets.
 */
public final class StyleableIds {
    /**
     * Each RES_ constant is a zero-based position inside one of the ATTRS_ arrays below, not an id
     * itself. Constants are listed by name, not by the set they belong to, so the indices for one
     * set are spread across this list. An index is only meaningful with its own array and must be
     * less than that array's length. Because these are static final ints set from literals, Java
     * inlines them into every class that reads them, so changing a value only reaches callers once
     * they are recompiled.
     */
    public static final int RES_A0 = 9;
    /**
     * Read in letter order, RES_A3 to RES_F3 climb from 4 to 9, but RES_I3, RES_J3 and RES_K3
     * restart at 0, 1 and 2. The digit in a name is therefore no guide to which array an index
     * serves, so confirm the array it is used with before changing a value.
     */
    public static final int RES_A3 = 4;
    /**
     * RES_A5 to RES_P5 run from 10 to 25 without a gap, and RES_R5 then restarts at 0. If an id is
     * inserted before position 12 in whichever array RES_C5 indexes, RES_C5 must become 13, and
     * every later index into that array must move up by one as well.
     */
    public static final int RES_A5 = 10;
    /**
     * RES_A6 at 19 carries on directly from RES_z6 at 18. So RES_z6, RES_A6 and RES_B6 hold
     * consecutive positions 18, 19 and 20, even though they sit far apart in this list.
     */
    public static final int RES_A6 = 19;
    /**
     * The 0-suffixed capitals climb by one from RES_A0 at 9 to RES_Z0 at 34, and RES_a1, RES_b1
     * and RES_c1 carry on at 35, 36 and 37.
     */
    public static final int RES_B0 = 10;
    public static final int RES_B3 = 5;
    public static final int RES_B5 = 11;
    public static final int RES_B6 = 20;
    public static final int RES_C0 = 11;
    public static final int RES_C3 = 6;
    /**
     * Among the 4-suffixed names, RES_L4 to RES_U4 count 0 to 9 and RES_e4 to RES_i4 count 0 to 4,
     * while RES_C4, RES_I4 and RES_Z4 each stand at 0 on their own.
     */
    public static final int RES_C4 = 0;
    public static final int RES_C5 = 12;
    public static final int RES_C6 = 21;
    public static final int RES_D0 = 12;
    public static final int RES_D3 = 7;
    public static final int RES_D5 = 13;
    public static final int RES_D6 = 22;
    /**
     * Many constants share the same value, such as the several that equal 0 or 1. That is
     * expected, since each one counts positions in a different array. Two constants with equal
     * values do not refer to the same attribute.
     */
    public static final int RES_E = 0;
    public static final int RES_E0 = 13;
    public static final int RES_E3 = 8;
    public static final int RES_E5 = 14;
    public static final int RES_E6 = 23;
    /**
     * The capitals without a digit, RES_E to RES_P, count 0 to 11, one step per letter.
     */
    public static final int RES_F = 1;
    public static final int RES_F0 = 14;
    /**
     * RES_F2 to RES_I2 hold 0 to 3 and RES_L2 to RES_N2 hold 0 to 2. RES_P2 starts a longer count
     * that reaches RES_Z2 at 10, and RES_a2 follows at 12, so 11 has no name in that stretch.
     */
    public static final int RES_F2 = 0;
    public static final int RES_F3 = 9;
    public static final int RES_F5 = 15;
    public static final int RES_F6 = 24;
    public static final int RES_G = 2;
    public static final int RES_G0 = 15;
    public static final int RES_G2 = 1;
    public static final int RES_G5 = 16;
    public static final int RES_G6 = 25;
    public static final int RES_H = 3;
    public static final int RES_H0 = 16;
    public static final int RES_H2 = 2;
    public static final int RES_H5 = 17;
    public static final int RES_H6 = 26;
    public static final int RES_I = 4;
    public static final int RES_I0 = 17;
    public static final int RES_I2 = 3;
    public static final int RES_I3 = 0;
    public static final int RES_I4 = 0;
    public static final int RES_I5 = 18;
    public static final int RES_I6 = 27;
    public static final int RES_J = 5;
    public static final int RES_J0 = 18;
    public static final int RES_J3 = 1;
    public static final int RES_J5 = 19;
    public static final int RES_J6 = 28;
    public static final int RES_K = 6;
    public static final int RES_K0 = 19;
    public static final int RES_K3 = 2;
    public static final int RES_K5 = 20;
    public static final int RES_K6 = 29;
    public static final int RES_L = 7;
    public static final int RES_L0 = 20;
    /**
     * RES_L1 and RES_M1 hold 0 and 1. RES_O1 restarts at 0, and from RES_P1 at 1 the count climbs
     * one per letter to RES_Z1 at 11.
     */
    public static final int RES_L1 = 0;
    public static final int RES_L2 = 0;
    public static final int RES_L4 = 0;
    public static final int RES_L5 = 21;
    public static final int RES_L6 = 30;
    public static final int RES_M = 8;
    public static final int RES_M0 = 21;
    public static final int RES_M1 = 1;
    public static final int RES_M2 = 1;
    public static final int RES_M4 = 1;
    public static final int RES_M5 = 22;
    public static final int RES_M6 = 31;
    public static final int RES_N = 9;
    public static final int RES_N0 = 22;
    public static final int RES_N2 = 2;
    public static final int RES_N3 = 0;
    public static final int RES_N4 = 2;
    public static final int RES_N5 = 23;
    public static final int RES_N6 = 32;
    public static final int RES_O = 10;
    public static final int RES_O0 = 23;
    public static final int RES_O1 = 0;
    public static final int RES_O3 = 1;
    public static final int RES_O4 = 3;
    public static final int RES_O5 = 24;
    public static final int RES_O6 = 33;
    public static final int RES_P = 11;
    public static final int RES_P0 = 24;
    public static final int RES_P1 = 1;
    public static final int RES_P2 = 0;
    public static final int RES_P4 = 4;
    public static final int RES_P5 = 25;
    public static final int RES_P6 = 34;
    public static final int RES_Q0 = 25;
    public static final int RES_Q1 = 2;
    public static final int RES_Q2 = 1;
    public static final int RES_Q3 = 0;
    public static final int RES_Q4 = 5;
    public static final int RES_Q6 = 35;
    public static final int RES_R0 = 26;
    public static final int RES_R1 = 3;
    public static final int RES_R2 = 2;
    public static final int RES_R3 = 1;
    public static final int RES_R4 = 6;
    /**
     * RES_R5 to RES_Z5 count 0 to 8. RES_a5 then drops back to 1 and climbs to RES_g5 at 7, and
     * RES_q5 to RES_z5 count 0 to 9.
     */
    public static final int RES_R5 = 0;
    public static final int RES_R6 = 36;
    public static final int RES_S0 = 27;
    public static final int RES_S1 = 4;
    public static final int RES_S2 = 3;
    public static final int RES_S4 = 7;
    public static final int RES_S5 = 1;
    public static final int RES_S6 = 37;
    public static final int RES_T0 = 28;
    public static final int RES_T1 = 5;
    public static final int RES_T2 = 4;
    /**
     * RES_T3, RES_U3 and RES_V3 hold 0, 1 and 2, as do RES_X3, RES_Y3 and RES_Z3. An index of 2
     * needs an array of at least three ids, so none of these may be used with a one- or two-id
     * set.
     */
    public static final int RES_T3 = 0;
    public static final int RES_T4 = 8;
    public static final int RES_T5 = 2;
    public static final int RES_T6 = 38;
    public static final int RES_U = 0;
    public static final int RES_U0 = 29;
    public static final int RES_U1 = 6;
    public static final int RES_U2 = 5;
    public static final int RES_U3 = 1;
    public static final int RES_U4 = 9;
    public static final int RES_U5 = 3;
    public static final int RES_U6 = 39;
    public static final int RES_V = 1;
    public static final int RES_V0 = 30;
    public static final int RES_V1 = 7;
    public static final int RES_V2 = 6;
    public static final int RES_V3 = 2;
    public static final int RES_V5 = 4;
    public static final int RES_V6 = 40;
    public static final int RES_W = 2;
    public static final int RES_W0 = 31;
    public static final int RES_W1 = 8;
    public static final int RES_W2 = 7;
    public static final int RES_W5 = 5;
    public static final int RES_W6 = 41;
    public static final int RES_X = 3;
    public static final int RES_X0 = 32;
    public static final int RES_X1 = 9;
    public static final int RES_X2 = 8;
    public static final int RES_X3 = 0;
    public static final int RES_X5 = 6;
    public static final int RES_X6 = 42;
    public static final int RES_Y = 4;
    public static final int RES_Y0 = 33;
    public static final int RES_Y1 = 10;
    public static final int RES_Y2 = 9;
    public static final int RES_Y3 = 1;
    public static final int RES_Y5 = 7;
    public static final int RES_Y6 = 43;
    public static final int RES_Z = 5;
    public static final int RES_Z0 = 34;
    public static final int RES_Z1 = 11;
    public static final int RES_Z2 = 10;
    public static final int RES_Z3 = 2;
    public static final int RES_Z4 = 0;
    public static final int RES_Z5 = 8;
    public static final int RES_Z6 = 44;
    /**
     * RES_U to RES_Z hold 0 to 5, and RES_a0 to RES_o0 pick up at 6 and climb to 20. The later
     * lower-case 0-suffixed names restart: RES_s0 is 0, RES_t0 is 1 and RES_u0 jumps to 3, so 2
     * has no name there.
     */
    public static final int RES_a0 = 6;
    public static final int RES_a1 = 35;
    public static final int RES_a2 = 12;
    public static final int RES_a3 = 11;
    public static final int RES_a5 = 1;
    /**
     * RES_a6 to RES_d6 hold 9, 10, 12 and 14, so after RES_b6 they step by two and leave 11 and 13
     * unnamed in this group.
     */
    public static final int RES_a6 = 9;
    public static final int RES_a7 = 45;
    public static final int RES_b0 = 7;
    public static final int RES_b1 = 36;
    /**
     * In letter order, the value jumps from 12 at RES_a2 to 15 here, with RES_c2 at 16 after it.
     */
    public static final int RES_b2 = 15;
    public static final int RES_b3 = 12;
    public static final int RES_b4 = 0;
    public static final int RES_b5 = 2;
    public static final int RES_b6 = 10;
    public static final int RES_b7 = 46;
    public static final int RES_c0 = 8;
    public static final int RES_c1 = 37;
    public static final int RES_c2 = 16;
    public static final int RES_c3 = 13;
    public static final int RES_c4 = 1;
    public static final int RES_c5 = 3;
    public static final int RES_c6 = 12;
    public static final int RES_c7 = 47;
    public static final int RES_d0 = 9;
    /**
     * RES_d1 is 39, right after RES_c1 at 37, so the count that began at RES_A0 passes over 38.
     * RES_e1 and RES_f1 then continue at 40 and 41.
     */
    public static final int RES_d1 = 39;
    public static final int RES_d3 = 14;
    public static final int RES_d5 = 4;
    public static final int RES_d6 = 14;
    public static final int RES_d7 = 48;
    public static final int RES_e0 = 10;
    public static final int RES_e1 = 40;
    public static final int RES_e2 = 0;
    public static final int RES_e3 = 15;
    public static final int RES_e4 = 0;
    public static final int RES_e5 = 5;
    public static final int RES_e7 = 49;
    public static final int RES_f0 = 11;
    public static final int RES_f1 = 41;
    public static final int RES_f3 = 16;
    public static final int RES_f4 = 1;
    public static final int RES_f5 = 6;
    public static final int RES_f6 = 0;
    public static final int RES_f7 = 50;
    public static final int RES_g0 = 12;
    public static final int RES_g2 = 0;
    /**
     * RES_g3 jumps to 19 after RES_f3 at 16, and RES_h3 follows at 20. RES_a3 to RES_f3 hold 11 to
     * 16, so 17 and 18 are skipped in letter order.
     */
    public static final int RES_g3 = 19;
    public static final int RES_g4 = 2;
    public static final int RES_g5 = 7;
    public static final int RES_g7 = 51;
    public static final int RES_h0 = 13;
    public static final int RES_h1 = 0;
    public static final int RES_h2 = 1;
    public static final int RES_h3 = 20;
    public static final int RES_h4 = 3;
    /**
     * RES_f6 and RES_h6 are both 0. From RES_h6 the lower-case 6-suffixed names count up one per
     * letter, from RES_i6 at 1 to RES_z6 at 18.
     */
    public static final int RES_h6 = 0;
    public static final int RES_h7 = 52;
    public static final int RES_i0 = 14;
    public static final int RES_i1 = 1;
    public static final int RES_i4 = 4;
    public static final int RES_i6 = 1;
    public static final int RES_i7 = 53;
    public static final int RES_j0 = 15;
    public static final int RES_j1 = 2;
    public static final int RES_j3 = 0;
    public static final int RES_j6 = 2;
    public static final int RES_j7 = 54;
    public static final int RES_k0 = 16;
    public static final int RES_k1 = 3;
    public static final int RES_k3 = 1;
    public static final int RES_k6 = 3;
    public static final int RES_k7 = 55;
    /**
     * RES_l to RES_s hold 0 to 7, one per letter. RES_v, RES_w and RES_x start again at 0, 1 and
     * 2.
     */
    public static final int RES_l = 0;
    public static final int RES_l0 = 17;
    public static final int RES_l1 = 4;
    public static final int RES_l2 = 0;
    public static final int RES_l3 = 2;
    public static final int RES_l6 = 4;
    public static final int RES_l7 = 56;
    public static final int RES_m = 1;
    public static final int RES_m0 = 18;
    public static final int RES_m1 = 5;
    public static final int RES_m2 = 1;
    public static final int RES_m6 = 5;
    /**
     * In letter order from RES_h6 at 0 to RES_t7 at 66 this is the only jump: RES_l7 is 56 and
     * RES_m7 is 59, so 57 and 58 carry no name.
     */
    public static final int RES_m7 = 59;
    public static final int RES_n = 2;
    public static final int RES_n0 = 19;
    public static final int RES_n1 = 6;
    public static final int RES_n2 = 2;
    /**
     * RES_n3 to RES_q3 hold 1 to 4 and RES_r3 to RES_u3 hold 6 to 9, so no name in this stretch
     * holds 5.
     */
    public static final int RES_n3 = 1;
    public static final int RES_n6 = 6;
    public static final int RES_n7 = 60;
    public static final int RES_o = 3;
    public static final int RES_o0 = 20;
    public static final int RES_o3 = 2;
    public static final int RES_o6 = 7;
    public static final int RES_o7 = 61;
    public static final int RES_p = 4;
    public static final int RES_p3 = 3;
    public static final int RES_p6 = 8;
    public static final int RES_p7 = 62;
    public static final int RES_q = 5;
    public static final int RES_q1 = 0;
    public static final int RES_q3 = 4;
    public static final int RES_q5 = 0;
    public static final int RES_q6 = 9;
    public static final int RES_q7 = 63;
    public static final int RES_r = 6;
    public static final int RES_r1 = 1;
    public static final int RES_r3 = 6;
    public static final int RES_r5 = 1;
    public static final int RES_r6 = 10;
    public static final int RES_r7 = 64;
    public static final int RES_s = 7;
    public static final int RES_s0 = 0;
    public static final int RES_s3 = 7;
    public static final int RES_s5 = 2;
    public static final int RES_s6 = 11;
    public static final int RES_s7 = 65;
    public static final int RES_t0 = 1;
    public static final int RES_t1 = 0;
    public static final int RES_t3 = 8;
    public static final int RES_t5 = 3;
    public static final int RES_t6 = 12;
    /**
     * 66 is the largest value of any RES_ constant in this class, so the array it indexes must
     * hold at least 67 ids. ATTRS_g6 has exactly 67, which makes 66 its last valid slot.
     */
    public static final int RES_t7 = 66;
    public static final int RES_u0 = 3;
    public static final int RES_u1 = 1;
    public static final int RES_u3 = 9;
    public static final int RES_u5 = 4;
    public static final int RES_u6 = 13;
    public static final int RES_v = 0;
    public static final int RES_v0 = 4;
    public static final int RES_v1 = 2;
    public static final int RES_v5 = 5;
    public static final int RES_v6 = 14;
    /**
     * RES_v7, RES_w7 and RES_x7 restart at 0, 1 and 2 instead of continuing past RES_t7 at 66.
     */
    public static final int RES_v7 = 0;
    public static final int RES_w = 1;
    public static final int RES_w0 = 5;
    public static final int RES_w3 = 0;
    public static final int RES_w5 = 6;
    public static final int RES_w6 = 15;
    public static final int RES_w7 = 1;
    public static final int RES_x = 2;
    public static final int RES_x0 = 6;
    public static final int RES_x3 = 1;
    public static final int RES_x5 = 7;
    public static final int RES_x6 = 16;
    public static final int RES_x7 = 2;
    public static final int RES_y0 = 7;
    public static final int RES_y3 = 2;
    public static final int RES_y5 = 8;
    public static final int RES_y6 = 17;
    public static final int RES_z0 = 8;
    public static final int RES_z3 = 3;
    public static final int RES_z5 = 9;
    public static final int RES_z6 = 18;
    /**
     * Each ATTRS_ array lists attribute ids in ascending order, and an id's position in the array
     * is what the matching RES_ index points at. Keep that order when adding or removing an id.
     * Inserting a value shifts every later element up by one, and each index constant for those
     * elements has to move with it. In every array the smaller ids (the 168xxxxx range) come
     * before the larger ones (the 2130xxxxxx range), which follows from the ascending order. Here
     * 2130903546 sits at position 13.
     */
    public static final int[] ATTRS_a = new int[]{2130903112, 2130903119, 2130903120, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903370, 2130903396, 2130903397, 2130903430, 2130903546, 2130903553, 2130903559, 2130903560, 2130903581, 2130903601, 2130903624, 2130903752, 2130903893, 2130903946, 2130903965, 2130903966, 2130904079, 2130904083, 2130904216, 2130904229};
    /**
     * This set has a single id, so the only valid index into it is 0. Any index of 1 or more would
     * be out of bounds for this array.
     */
    public static final int[] ATTRS_b = new int[]{16842931};
    /**
     * Its one id, 16843071, also appears at index 0 in ATTRS_q0, 3 in ATTRS_g6, 4 in ATTRS_z7, 11
     * in ATTRS_A1 and ATTRS_D1, and 16 in ATTRS_B1. Only ATTRS_q0 agrees with this array's index
     * 0.
     */
    public static final int[] ATTRS_c = new int[]{16843071};
    /**
     * This set is empty, so no RES_ index can refer to it. Reading attributes with it yields no
     * values at all.
     */
    public static final int[] ATTRS_d = new int[0];
    /**
     * This set shares ids with ATTRS_a at different positions. 2130903112 and 2130903119 sit at 0
     * and 1 in both arrays, but 2130903546 is at position 3 here and at 13 in ATTRS_a. An index
     * taken from one set must not be used against the other.
     */
    public static final int[] ATTRS_e = new int[]{2130903112, 2130903119, 2130903264, 2130903546, 2130904083, 2130904229};
    /**
     * Two ids, so only indices 0 and 1 are valid.
     */
    public static final int[] ATTRS_f = new int[]{2130903456, 2130903607};
    /**
     * Eight ids, so indices run 0 to 7. 16842994 comes first because it is smaller than
     * 2130903173, the next id.
     */
    public static final int[] ATTRS_g = new int[]{16842994, 2130903173, 2130903174, 2130903740, 2130903741, 2130903889, 2130904027, 2130904031};
    /**
     * ATTRS_j5 holds the same six ids in the same order. They are separate array objects, so
     * editing one leaves the other as it was. If both are meant to stay equal, each must be
     * changed by hand.
     */
    public static final int[] ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at position 1 here, at 0 in ATTRS_j and ATTRS_k5, and again at 1 in ATTRS_h and
     * ATTRS_j5. The same id lands at different indices depending on its set.
     */
    public static final int[] ATTRS_i = new int[]{16842960, 16843161};
    /**
     * 16843161 is the smallest id here, so it takes position 0. In ATTRS_i it sits at 1 because
     * 16842960 sorts before it.
     */
    public static final int[] ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * 2130903430 is at index 3 here. It sits at 0 in ATTRS_I1, at 1 in ATTRS_J1, ATTRS_R and
     * ATTRS_t4, at 4 in ATTRS_N1, at 6 in ATTRS_Y4, at 8 in ATTRS_v4, at 9 in ATTRS_O2 and at 12
     * in ATTRS_a.
     */
    public static final int[] ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130903430, 2130903457, 2130903730, 2130903731, 2130904069};
    public static final int[] ATTRS_t = new int[]{2130904063, 2130904064, 2130904066, 2130904067};
    public static final int[] ATTRS_u = new int[]{2130903726, 2130903727, 2130903728};
    public static final int[] ATTRS_y = new int[]{16843033, 2130904054, 2130904214, 2130904215};
    public static final int[] ATTRS_z = new int[]{16843074, 2130904210, 2130904211, 2130904212};
    /**
     * 16842804 is the smallest id in this set and so takes index 0. It also leads ATTRS_B,
     * ATTRS_r0, ATTRS_W3, ATTRS_u7 and ATTRS_z7. A new id below 16842804 added to any of these
     * would push it to index 1 and shift every later index in that array.
     */
    public static final int[] ATTRS_A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 ids, indices 0 to 21. Its last ids also close ATTRS_Q5: 2130903519 is at 16 here and 12
     * there, and 2130904186 is at 21 here and 15 there.
     */
    public static final int[] ATTRS_B = new int[]{16842804, 2130903106, 2130903107, 2130903108, 2130903109, 2130903110, 2130903409, 2130903410, 2130903411, 2130903412, 2130903414, 2130903415, 2130903416, 2130903417, 2130903434, 2130903488, 2130903519, 2130903528, 2130903651, 2130903733, 2130904131, 2130904186};
    /**
     * 127 ids, so valid indices run 0 to 126. Ids 2130903042 to 2130903054 fill positions 2 to 14
     * without a gap. 2130903055 is not in this set, so 2130903056 is at 15 rather than 16.
     */
    public static final int[] ATTRS_C = new int[]{16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903079, 2130903082, 2130903083, 2130903084, 2130903085, 2130903105, 2130903148, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903176, 2130903177, 2130903211, 2130903221, 2130903277, 2130903278, 2130903279, 2130903281, 2130903282, 2130903283, 2130903284, 2130903301, 2130903303, 2130903314, 2130903342, 2130903387, 2130903392, 2130903393, 2130903399, 2130903404, 2130903421, 2130903422, 2130903426, 2130903427, 2130903429, 2130903559, 2130903595, 2130903736, 2130903737, 2130903738, 2130903739, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903921, 2130903922, 2130903923, 2130903945, 2130903947, 2130903973, 2130903975, 2130903976, 2130903977, 2130904000, 2130904005, 2130904007, 2130904008, 2130904042, 2130904043, 2130904095, 2130904154, 2130904156, 2130904157, 2130904158, 2130904160, 2130904161, 2130904162, 2130904163, 2130904174, 2130904175, 2130904231, 2130904232, 2130904234, 2130904235, 2130904278, 2130904293, 2130904294, 2130904295, 2130904296, 2130904297, 2130904298, 2130904299, 2130904300, 2130904301, 2130904302};
    public static final int[] ATTRS_D = new int[]{2130903113, 2130903123, 2130903124, 2130903126, 2130903127, 2130903128, 2130903561, 2130903562, 2130903802, 2130903900, 2130904276, 2130904277};
    public static final int[] ATTRS_Q = new int[]{16843065, 2130903551, 2130903602, 2130903845, 2130904019, 2130904021, 2130904243, 2130904246, 2130904248};
    public static final int[] ATTRS_R = new int[]{2130903121, 2130903430, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903554, 2130903892, 2130903914, 2130903916, 2130903917};
    public static final int[] ATTRS_S = new int[]{16843072, 2130903618};
    /**
     * 22 ids. Positions 13 to 19 hold exactly the seven ids of ATTRS_t2 in the same order, so an
     * id at index k in ATTRS_t2 is at index k plus 13 here, for example 2130903914 at 3 there and
     * 16 here.
     */
    public static final int[] ATTRS_T = new int[]{16843039, 16843040, 16843840, 2130903121, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903141, 2130903142, 2130903143, 2130903536, 2130903759, 2130903760, 2130903761, 2130903914, 2130903916, 2130903917, 2130903920, 2130904012, 2130904015};
    /**
     * A one-element set, like ATTRS_b, ATTRS_c and ATTRS_I1. Index 0 is the only valid position.
     */
    public static final int[] ATTRS_p0 = new int[]{2130903089};
    /**
     * 13 ids. Its last five ids also appear in ATTRS_V4, but that set adds 2130903335 and
     * 2130903338 between them, so 2130903339 is at 12 here and at 6 there.
     */
    public static final int[] ATTRS_q0 = new int[]{16843071, 16843072, 2130903187, 2130903188, 2130903189, 2130903191, 2130903192, 2130903193, 2130903333, 2130903334, 2130903336, 2130903337, 2130903339};
    /**
     * 42 ids, indices 0 to 41. The pair 2130904012 and 2130904015 sits at 38 and 39.
     */
    public static final int[] ATTRS_r0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903214, 2130903215, 2130903219, 2130903220, 2130903222, 2130903223, 2130903224, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903237, 2130903238, 2130903239, 2130903241, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903446, 2130903552, 2130903582, 2130903587, 2130903988, 2130904012, 2130904015, 2130904023, 2130904176, 2130904191};
    /**
     * Seven ids. 2130904009 and 2130904034 are at 4 and 6 here, but at 1 and 2 in ATTRS_i3.
     */
    public static final int[] ATTRS_g1 = new int[]{2130903213, 2130903233, 2130903234, 2130903235, 2130904009, 2130904032, 2130904034};
    public static final int[] ATTRS_o1 = new int[]{2130903603, 2130903605, 2130903606};
    public static final int[] ATTRS_p1 = new int[]{2130903253, 2130903256};
    public static final int[] ATTRS_s1 = new int[]{2130903254, 2130903790, 2130904010};
    /**
     * 23 ids, indices 0 to 22. 2130903459 to 2130903466 are consecutive at positions 4 to 11, so
     * in that stretch index k holds 2130903455 plus k.
     */
    public static final int[] ATTRS_w1 = new int[]{2130903268, 2130903269, 2130903270, 2130903340, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903473, 2130903530, 2130903805, 2130903995, 2130903997, 2130904070, 2130904216, 2130904218, 2130904219, 2130904226, 2130904230};
    public static final int[] ATTRS_x1 = new int[]{2130903664, 2130903665};
    /**
     * Five ids. 16843173 leads here and in ATTRS_r2, but sits at index 2 in ATTRS_s4.
     */
    public static final int[] ATTRS_y1 = new int[]{16843173, 16843551, 16844359, 2130903090, 2130903647};
    public static final int[] ATTRS_z1 = new int[]{16843015, 2130903171, 2130903178, 2130903179};
    /**
     * ATTRS_D1 starts with the same thirteen ids at positions 0 to 12. From there the two sets
     * diverge, so positions past 12 do not line up. 16843551 is at index 13 here but at 15 in
     * ATTRS_D1, because ATTRS_D1 inserts 16843189 and 16843190 before it.
     */
    public static final int[] ATTRS_A1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903095, 2130903096, 2130903130, 2130903131, 2130903132, 2130903206, 2130903322, 2130903323, 2130903408, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903538, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903724, 2130903729, 2130903883, 2130903884, 2130903929, 2130903937, 2130903943, 2130903967, 2130903968, 2130903969, 2130904251, 2130904253, 2130904255, 2130904283};
    /**
     * This set overlaps heavily with ATTRS_A1 and ATTRS_D1 but carries extra ids near the start,
     * such as 16842965 to 16842969 at positions 1 to 5. As a result, even shared ids sit at
     * different indices here. Use only the index constants that belong to this array.
     */
    public static final int[] ATTRS_B1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903130, 2130903131, 2130903132, 2130903206, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903319, 2130903322, 2130903323, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903538, 2130903658, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903724, 2130903725, 2130903729};
    public static final int[] ATTRS_C1 = new int[]{2130903325, 2130903942};
    /**
     * The same leading ids as ATTRS_A1 through position 12, followed by 16843189 and 16843190 at
     * 13 and 14. These two inserted ids move every later shared id two places further along than
     * in ATTRS_A1.
     */
    public static final int[] ATTRS_D1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903095, 2130903096, 2130903130, 2130903131, 2130903132, 2130903206, 2130903318, 2130903322, 2130903323, 2130903385, 2130903408, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903538, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903708, 2130903709, 2130903710, 2130903711, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903724, 2130903729, 2130903883, 2130903884, 2130903929, 2130903937, 2130903943, 2130903969, 2130904253, 2130904255};
    public static final int[] ATTRS_E1 = new int[]{2130903646, 2130904068};
    /**
     * Seven ids. 16842931, the only id of ATTRS_b, also leads here and in ATTRS_B2 and ATTRS_v4,
     * so index 0 holds it in all four sets.
     */
    public static final int[] ATTRS_F1 = new int[]{16842931, 2130903661, 2130903662, 2130903663, 2130903712, 2130903722, 2130903723};
    public static final int[] ATTRS_G1 = new int[]{2130903103, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903371, 2130903372, 2130903373, 2130903842};
    public static final int[] ATTRS_H1 = new int[]{2130903101, 2130903102, 2130903129, 2130903276, 2130903413, 2130903535, 2130904041, 2130904198};
    public static final int[] ATTRS_I1 = new int[]{2130903430};
    public static final int[] ATTRS_J1 = new int[]{2130903267, 2130903430, 2130903467, 2130903552, 2130904023, 2130904028};
    /**
     * Its first id is the only id of ATTRS_d2, so 2130903133 is at index 0 in both sets.
     * 2130903134 at index 1 exists only here.
     */
    public static final int[] ATTRS_K1 = new int[]{2130903133, 2130903134};
    /**
     * 17 ids, indices 0 to 16. 2130903121 and 2130903122 sit at 1 and 2, the same positions they
     * have in ATTRS_E7.
     */
    public static final int[] ATTRS_N1 = new int[]{16842766, 2130903121, 2130903122, 2130903147, 2130903430, 2130903446, 2130903479, 2130903480, 2130903552, 2130903563, 2130903804, 2130903963, 2130903988, 2130904012, 2130904015, 2130904023, 2130904271};
    public static final int[] ATTRS_d2 = new int[]{2130903133};
    public static final int[] ATTRS_f2 = new int[]{2130903635, 2130903734};
    /**
     * Seven consecutive ids, so index k holds 2130903520 plus k. Index 3, for example, is
     * 2130903523, and 6 is the last valid index.
     */
    public static final int[] ATTRS_i2 = new int[]{2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526};
    public static final int[] ATTRS_j2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903518, 2130903527, 2130903528, 2130903529, 2130904260};
    public static final int[] ATTRS_k2 = new int[]{16843017, 16843264, 2130903531};
    /**
     * This set is ATTRS_p2 with 16842960 added between its two ids. 16842755 stays at index 0,
     * 16842960 takes index 1, and 16842961 moves from index 1 in ATTRS_p2 to index 2 here. It
     * shows how one insertion moves the positions of everything after it.
     */
    public static final int[] ATTRS_o2 = new int[]{16842755, 16842960, 16842961};
    /**
     * Two ids, so only indices 0 and 1 are valid. Compared with ATTRS_o2, 16842961 is at index 1
     * here and at 2 there.
     */
    public static final int[] ATTRS_p2 = new int[]{16842755, 16842961};
    /**
     * 12 ids. 16844048 to 16844051 are consecutive at positions 8 to 11.
     */
    public static final int[] ATTRS_q2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_r2 = new int[]{16843173, 16844052};
    public static final int[] ATTRS_s2 = new int[]{2130903092, 2130903144, 2130903165, 2130903341, 2130903361, 2130903596, 2130903597, 2130903598, 2130903599, 2130903912, 2130903990, 2130903991, 2130903992, 2130904285};
    public static final int[] ATTRS_t2 = new int[]{2130903759, 2130903760, 2130903761, 2130903914, 2130903916, 2130903917, 2130903920};
    /**
     * 19 ids. It holds 16843552 and 16843553 at 1 and 2, which ATTRS_v2 lacks, so 16843554 is at 3
     * here but at 1 there.
     */
    public static final int[] ATTRS_u2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903363, 2130903534, 2130903883, 2130903885, 2130904251, 2130904253, 2130904255};
    /**
     * 21 ids. ATTRS_x2 shares its first 16 ids at the same positions, then adds 2130904286 at 16.
     * As a result 2130904287 is at 16 here and 17 there, and the shift continues to the end.
     */
    public static final int[] ATTRS_v2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903363, 2130903534, 2130903883, 2130903885, 2130904253, 2130904255, 2130904287, 2130904288, 2130904289, 2130904290, 2130904291};
    public static final int[] ATTRS_w2 = new int[]{2130903363, 2130903408, 2130903534, 2130903644, 2130903885, 2130903929, 2130903931, 2130903932, 2130903933, 2130903934, 2130904035, 2130904253};
    public static final int[] ATTRS_x2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903363, 2130903534, 2130903883, 2130903885, 2130904253, 2130904255, 2130904286, 2130904287, 2130904288, 2130904289, 2130904290};
    public static final int[] ATTRS_y2 = new int[]{2130903534, 2130903885, 2130903886, 2130903887, 2130903902, 2130903904, 2130903905, 2130904257, 2130904258, 2130904259, 2130904280, 2130904281, 2130904282};
    public static final int[] ATTRS_z2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903130, 2130903131, 2130903132, 2130903206, 2130903322, 2130903323, 2130903538, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903724, 2130903729, 2130903803, 2130903807, 2130903844, 2130903848};
    public static final int[] ATTRS_A2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903397, 2130903402, 2130903808, 2130904022};
    public static final int[] ATTRS_B2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_C2 = new int[]{2130903600, 2130903604};
    public static final int[] ATTRS_D2 = new int[]{16843436, 16843437};
    /**
     * Four consecutive ids, so index k holds 2130903114 plus k, from 0 to 3.
     */
    public static final int[] ATTRS_E2 = new int[]{2130903114, 2130903115, 2130903116, 2130903117};
    public static final int[] ATTRS_J2 = new int[]{2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767};
    public static final int[] ATTRS_K2 = new int[]{16843296, 2130904029, 2130904030};
    /**
     * 21 ids, indices 0 to 20. 16843191 to 16843194 are at 1 to 4.
     */
    public static final int[] ATTRS_O2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903121, 2130903122, 2130903349, 2130903430, 2130903581, 2130903583, 2130903584, 2130903585, 2130903588, 2130903589, 2130903988, 2130904012, 2130904015, 2130904071, 2130904072};
    public static final int[] ATTRS_i3 = new int[]{2130903212, 2130904009, 2130904034};
    public static final int[] ATTRS_m3 = new int[]{16843277, 2130903374, 2130903375, 2130903376, 2130903377, 2130903899, 2130903974, 2130904303, 2130904304, 2130904305};
    /**
     * Ten ids. 16843191 to 16843194 lead here at 0 to 3, one place lower than in ATTRS_O2, where
     * 16842964 comes first.
     */
    public static final int[] ATTRS_v3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903616, 2130903628, 2130903629, 2130903636, 2130903637, 2130903641};
    public static final int[] ATTRS_G3 = new int[]{16843237, 2130903190, 2130903214, 2130903216, 2130903217, 2130903218, 2130903219, 2130903988, 2130904012, 2130904015, 2130904065, 2130904071, 2130904072};
    /**
     * Three ids. ATTRS_M3 drops the middle id, so 2130904272 is at 2 here, at 1 in ATTRS_M3 and at
     * 0 in ATTRS_n5.
     */
    public static final int[] ATTRS_H3 = new int[]{2130903178, 2130903205, 2130904272};
    public static final int[] ATTRS_L3 = new int[]{2130903398, 2130903400, 2130903401, 2130903403, 2130903652};
    public static final int[] ATTRS_M3 = new int[]{2130903178, 2130904272};
    /**
     * The same pair, adjacent and in this order, also appears in ATTRS_T at 20 and 21, ATTRS_V4 at
     * 7 and 8 and ATTRS_r0 at 38 and 39. In this set alone they take 0 and 1.
     */
    public static final int[] ATTRS_P3 = new int[]{2130904012, 2130904015};
    /**
     * ATTRS_W3 differs only at index 0. 16844159 and 2130903733 sit at positions 1 and 2 in both
     * sets, so those two indices agree across them, but index 0 does not.
     */
    public static final int[] ATTRS_S3 = new int[]{16843958, 16844159, 2130903733};
    public static final int[] ATTRS_W3 = new int[]{16842804, 16844159, 2130903733};
    public static final int[] ATTRS_a4 = new int[]{2130903255, 2130903645};
    public static final int[] ATTRS_d4 = new int[]{2130903753, 2130903755, 2130903892, 2130904080, 2130904217};
    public static final int[] ATTRS_j4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 ids. 16843230 and 16843231 are at 5 and 6 here but at 3 and 4 in ATTRS_j4, and 16843232
     * from ATTRS_j4 is not in this set.
     */
    public static final int[] ATTRS_k4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903091, 2130903326, 2130903588, 2130903589, 2130903901, 2130904020, 2130904237};
    /**
     * Nine ids. 16843052 to 16843057 are consecutive at positions 1 to 6.
     */
    public static final int[] ATTRS_l4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903962, 2130904073};
    public static final int[] ATTRS_m4 = new int[]{2130903849, 2130903850, 2130903851, 2130903852, 2130903853, 2130903854};
    public static final int[] ATTRS_n4 = new int[]{2130903095, 2130903096, 2130903408, 2130903882, 2130903884, 2130903929, 2130903967, 2130903968, 2130903969, 2130904253};
    public static final int[] ATTRS_o4 = new int[]{2130903903, 2130903906};
    public static final int[] ATTRS_p4 = new int[]{2130903099, 2130903362, 2130903658, 2130903860, 2130903883, 2130904024};
    public static final int[] ATTRS_q4 = new int[]{2130903378, 2130903659};
    public static final int[] ATTRS_r4 = new int[]{2130904128, 2130904129, 2130904130};
    public static final int[] ATTRS_s4 = new int[]{16843093, 16843097, 16843173, 2130903758, 2130904012};
    public static final int[] ATTRS_t4 = new int[]{2130903121, 2130903430, 2130903614, 2130903615, 2130903620, 2130903621, 2130903625, 2130903626, 2130903627, 2130903639, 2130903640, 2130903641, 2130903650, 2130903809};
    public static final int[] ATTRS_u4 = new int[]{2130903544, 2130903623, 2130903810, 2130903914, 2130903920};
    /**
     * 35 ids, so valid indices run 0 to 34.
     */
    public static final int[] ATTRS_v4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903150, 2130903400, 2130903401, 2130903419, 2130903430, 2130903544, 2130903615, 2130903617, 2130903619, 2130903620, 2130903621, 2130903622, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903638, 2130903641, 2130903642, 2130903809, 2130904012, 2130904015, 2130904074, 2130904075, 2130904076, 2130904077, 2130904238};
    public static final int[] ATTRS_w4 = new int[]{2130903252, 2130904127};
    public static final int[] ATTRS_x4 = new int[]{2130903104, 2130903405, 2130903406, 2130903407, 2130903732, 2130903799, 2130903806, 2130903888, 2130903897, 2130903908, 2130903989, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904239, 2130904240, 2130904241};
    public static final int[] ATTRS_y4 = new int[]{16843126, 16843465, 2130903911};
    public static final int[] ATTRS_z4 = new int[]{2130904062};
    public static final int[] ATTRS_A4 = new int[]{16842972, 16843551, 2130903700, 2130903883, 2130904283};
    /**
     * One id, so only index 0 is valid. The same id is at index 1 in ATTRS_s1.
     */
    public static final int[] ATTRS_B4 = new int[]{2130903790};
    public static final int[] ATTRS_D4 = new int[]{2130903846, 2130904275};
    public static final int[] ATTRS_E4 = new int[]{2130903913, 2130903919};
    public static final int[] ATTRS_F4 = new int[]{16842948, 16842987, 16842993, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903660, 2130903987, 2130904040, 2130904055};
    public static final int[] ATTRS_G4 = new int[]{2130903609};
    public static final int[] ATTRS_H4 = new int[]{2130903140};
    public static final int[] ATTRS_J4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903257, 2130903317, 2130903379, 2130903537, 2130903590, 2130903657, 2130903970, 2130903971, 2130903998, 2130903999, 2130904078, 2130904087, 2130904284};
    /**
     * Ten ids. 2130903349 is not in this set, so 2130903350 follows 2130903348 and takes index 5.
     */
    public static final int[] ATTRS_K4 = new int[]{2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354};
    public static final int[] ATTRS_V4 = new int[]{2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130904012, 2130904015, 2130904071, 2130904072};
    public static final int[] ATTRS_W4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903539, 2130903540, 2130903648, 2130903649, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904207, 2130904208, 2130904209, 2130904213, 2130904243, 2130904244, 2130904245, 2130904247};
    public static final int[] ATTRS_X4 = new int[]{2130904037, 2130904038, 2130904039};
    public static final int[] ATTRS_Y4 = new int[]{16843039, 2130903076, 2130903097, 2130903118, 2130903121, 2130903122, 2130903430, 2130903800};
    public static final int[] ATTRS_h5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903946};
    /**
     * Two ids. 2130903324 at index 1 here is also the first id, at index 0, of ATTRS_C7.
     */
    public static final int[] ATTRS_i5 = new int[]{16842960, 2130903324};
    /**
     * The same contents as ATTRS_h, held in its own separate array.
     */
    public static final int[] ATTRS_j5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One id, so index 0 is the only valid position. The same id sits at index 1 in ATTRS_i.
     */
    public static final int[] ATTRS_k5 = new int[]{16843161};
    public static final int[] ATTRS_l5 = new int[]{2130903380};
    public static final int[] ATTRS_m5 = new int[]{16843044, 16843045, 16843074, 2130904026, 2130904048, 2130904091, 2130904092, 2130904096, 2130904204, 2130904205, 2130904206, 2130904242, 2130904249, 2130904250};
    public static final int[] ATTRS_n5 = new int[]{2130904272};
    public static final int[] ATTRS_o5 = new int[]{16842754, 16842994, 16843087};
    /**
     * 26 ids. Up to index 21, index k holds 2130904099 plus k, so 21 is 2130904120. After that the
     * run has holes: index 22 is 2130904122, and 23 to 25 are 2130904124 to 2130904126.
     */
    public static final int[] ATTRS_p5 = new int[]{2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904111, 2130904112, 2130904113, 2130904114, 2130904115, 2130904116, 2130904117, 2130904118, 2130904119, 2130904120, 2130904122, 2130904124, 2130904125, 2130904126};
    public static final int[] ATTRS_Q5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903519, 2130903528, 2130904131, 2130904186};
    public static final int[] ATTRS_e6 = new int[]{2130904181};
    /**
     * 67 ids, indices 0 to 66.
     */
    public static final int[] ATTRS_g6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903458, 2130903547, 2130903548, 2130903549, 2130903550, 2130903555, 2130903556, 2130903557, 2130903558, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903939, 2130903940, 2130903941, 2130903959, 2130903960, 2130903961, 2130904012, 2130904015, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904084, 2130904085, 2130904086};
    public static final int[] ATTRS_u7 = new int[]{16842804, 2130903444, 2130903445};
    /**
     * 30 ids. 2130903327 to 2130903332 sit at 5 to 10 here, but at 3 to 8 in ATTRS_a.
     */
    public static final int[] ATTRS_y7 = new int[]{16842927, 16843072, 2130903172, 2130903265, 2130903266, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903752, 2130903754, 2130903801, 2130903809, 2130903890, 2130903891, 2130903946, 2130904079, 2130904081, 2130904082, 2130904216, 2130904220, 2130904221, 2130904222, 2130904223, 2130904224, 2130904225, 2130904227, 2130904228};
    public static final int[] ATTRS_z7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903121};
    /**
     * 12 ids. Its first eleven are ATTRS_u2 without that set's first id, so index k here matches
     * index k plus 1 in ATTRS_u2 for k up to 10. Index 11 differs between the two sets.
     */
    public static final int[] ATTRS_A7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904251};
    public static final int[] ATTRS_B7 = new int[]{16842960, 2130903111, 2130903320, 2130903321, 2130903424, 2130903659, 2130903880, 2130903929, 2130904056, 2130904252, 2130904254};
    /**
     * Five ids. 2130903983 to 2130903986 are consecutive at positions 1 to 4.
     */
    public static final int[] ATTRS_C7 = new int[]{2130903324, 2130903983, 2130903984, 2130903985, 2130903986};
    public static final int[] ATTRS_D7 = new int[]{16842752, 16842970, 2130903915, 2130903918, 2130904196};
    /**
     * Three ids. 16842964 leads here as in ATTRS_k and ATTRS_O2, and 2130903121 and 2130903122
     * follow at 1 and 2.
     */
    public static final int[] ATTRS_E7 = new int[]{16842964, 2130903121, 2130903122};
    /**
     * A single-id set. 16842948 is also the first id, at index 0, of ATTRS_A1, ATTRS_B1, ATTRS_D1
     * and ATTRS_z2, and it is at index 1 in ATTRS_A2 and at 0 in ATTRS_F4.
     */
    public static final int[] ATTRS_F7 = new int[]{16842948};
    /**
     * The final keyword on these arrays fixes only the reference, so any code can still overwrite
     * their elements. Such a write would be visible to every reader of the shared array, and its
     * ascending order and the RES_ positions would no longer match.
     */
    public static final int[] ATTRS_G7 = new int[]{16842960, 16842994, 16842995};
}
