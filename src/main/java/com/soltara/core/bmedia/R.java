package com.soltara.core.bmedia;

public final class R {
  public static final class string {
    public static int A;

    public static int B;

    public static int C;

    public static int D;

    public static int E;

    public static int F;

    public static int G;

    public static int H;

    public static int I;

    public static int J;

    public static int K;

    public static int L;

    public static int a;

    public static int b;

    public static int c;

    public static int d;

    public static int e;

    public static int f;

    public static int g;

    public static int h;

    public static int i;

    public static int j;

    public static int k;

    public static int l;

    public static int m;

    public static int n;

    public static int o;

    public static int p;

    public static int q;

    public static int r;

    public static int s;

    public static int t;

    public static int u;

    public static int v;

    public static int w;

    public static int x;

    public static int y;

    public static int z;

    static {
      a = 2131886085;
      b = 2131886086;
      c = 2131886087;
      d = 2131886116;
      e = 2131886143;
      f = 2131886296;
      g = 2131886505;
      h = 2131886519;
      i = 2131886647;
      j = 2131886651;
      k = 2131886816;
      l = 2131886856;
      m = 2131886870;
      n = 2131886987;
      o = 2131886988;
      p = 2131886989;
      q = 2131887058;
      r = 2131887059;
      s = 2131887217;
      t = 2131887237;
      u = 2131887239;
      v = 2131887249;
      w = 2131887254;
      x = 2131887255;
      y = 2131887256;
      z = 2131887257;
      A = 2131887258;
      B = 2131887259;
      C = 2131887260;
      D = 2131887261;
      E = 2131887262;
      F = 2131887263;
      G = 2131887264;
      H = 2131887265;
      I = 2131887266;
      J = 2131887270;
      K = 2131887274;
      L = 2131887275;
    }
  }
}
