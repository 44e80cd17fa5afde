/**
 * Defines a fixed set of shared obstacle and pickup kinds, each holding an array of frame numbers,
 * a delay, a makinv flag and a two-value offset. The public static constants are the only
 * instances built here, and each is made once from the private tables above it. Those tables come
 * first because static fields initialise in textual order, so a constant moved above its table
 * would receive null. The four constructors chain into the two-argument one, which sets the
 * defaults, and each longer form then overrides one field.
 */
class ObstacleType
{
    public int[] frames;
    public int delay;
    public boolean makinv;
    /**
     * A two-element offset, a fresh {0,0} by default, otherwise the caller's array itself. PETROL,
     * FIRE and G1 to G7 therefore hold the same petrol_corr object, and a write through one
     * changes all of them.
     */
    public int[] corr;
    private static int blast [] = { 63,64,65,66 };
    private static int petrol [] = { 37,38 };
    private final static int petrol_corr[] = { 0,-8 };
    private static int fire [] = { 45,46,47 };
    private static int car_frame1 [] = { 10 };
    private static int car_frame2 [] = { 29 };
    private final static int carf2_corr[] = {0,-20};
    private static int car_frame3 [] = { 6 };
    private final static int carf3_corr[] = {0,-20};
    private static int car_frame4 [] = { 23 };
    private final static int carf4_corr[] = {0,-23};
    private static int car_frame5 [] = { 22 };
    private final static int carf5_corr[] = {0,-14};
    private static int girl [] = { 30,56,57 };
    private static int tyre [] = { 58 };
    private final static int tyre_corr[] = {-8,-18};
    private static int mine [] = { 62 };
    private final static int mine_corr[] = {0,-16};
    private static int goodies1 [] = { 48,49 };
    private static int goodies2 [] = { 50,51 };
    private static int goodies3 [] = { 52,53 };
    private static int goodies4 [] = { 54,55 };
    private static int goodies5 [] = { 31, 32 }, goodies6 [] = { 33, 34 };
    private static int goodies7 [] = { 35, 36 };
    private final static int gun_corr[] = {0,-16};
    private static int gun1 [] = { 39,40 };
    private static int gun2 [] = { 41,42 };
    private static int gun3 [] = { 43,44 };
    private final static int big_fire [] = { 59,60,61 };
    private final static int fumes_frames [] = { 69,70,71,72 };
    public final static ObstacleType PETROL  = new ObstacleType( petrol,5,petrol_corr );
    public final static ObstacleType FIRE  = new ObstacleType( fire,5,false,petrol_corr );
    public final static ObstacleType GIRL = new ObstacleType( girl,5 );
    public final static ObstacleType TYRE = new ObstacleType( tyre,5,false,tyre_corr);
    public final static ObstacleType CAR_FRAME1 = new ObstacleType( car_frame1,5,false );
    public final static ObstacleType CAR_FRAME2 = new ObstacleType( car_frame2,5,false,carf2_corr );
    public final static ObstacleType CAR_FRAME3 = new ObstacleType( car_frame3,5,false,carf3_corr );
    public final static ObstacleType CAR_FRAME4 = new ObstacleType( car_frame4,5,false,carf4_corr);
    public final static ObstacleType CAR_FRAME5 = new ObstacleType( car_frame5,5,false,carf5_corr);
    /**
     * MINE and GUN1 to GUN3 set makinv true explicitly, while PETROL, GIRL and G1 to G7 get true
     * from the two-argument default.
     */
    public final static ObstacleType MINE = new ObstacleType( mine,5,true,mine_corr );
    public final static ObstacleType G1 = new ObstacleType( goodies1,5,petrol_corr );
    public final static ObstacleType G2 = new ObstacleType(goodies2,5, petrol_corr );
    public final static ObstacleType G3 = new ObstacleType(goodies3,5, petrol_corr );
    public final static ObstacleType G4 = new ObstacleType(goodies4,5, petrol_corr );
    public final static ObstacleType G5 = new ObstacleType(goodies5,5, petrol_corr );
    public final static ObstacleType G6 = new ObstacleType(goodies6,5,petrol_corr );
    public final static ObstacleType G7 = new ObstacleType(goodies7,5, petrol_corr );
    public final static ObstacleType GUN1 = new ObstacleType(gun1,5,true, gun_corr );
    public final static ObstacleType GUN2 = new ObstacleType(gun2,5, true,gun_corr );
    public final static ObstacleType GUN3 = new ObstacleType(gun3,5, true,gun_corr );
    /**
     * BIG_FIRE is the only type with delay 15; every other type uses 5.
     */
    public final static ObstacleType BIG_FIRE = new ObstacleType( big_fire,15,false );
    public final static ObstacleType FUMES = new ObstacleType( fumes_frames,5,false );
    public final static ObstacleType BLAST = new ObstacleType( blast,5,false );
    /**
     * Runs the three-argument form first to store the offset, then overwrites the default makinv
     * with m.
     */
    ObstacleType( int fr[],int del,boolean m,int[] c )
    {
        this(fr,del,c);
        makinv = m;
    }
    ObstacleType( int fr[],int del,boolean m )
    {
        this(fr,del);
        makinv = m;
    }
    ObstacleType( int fr[],int del,int[] c )
    {
        this(fr,del);
        corr = c;
    }
    /**
     * Every chain starts here: makinv begins true and corr is a new zeroed pair, so a type built
     * without c gets no offset.
     */
    ObstacleType( int fr[],int del )
    {
        frames = fr;
        delay = del;
        makinv = true;
        corr = new int[2];
        corr[1] = corr[0] = 0;
    }
};
