// Stand-in for the Xiaoneng (Ntalker) customer-service chat SDK. There is no customer-service
// server here and nobody is ever signed in to it, so logging out always succeeds at once.
package cn.xiaoneng.uiapi;

public class Ntalker {
    private static final Ntalker INSTANCE = new Ntalker();

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    /** 0: done. */
    public int logout() {
        return 0;
    }
}
