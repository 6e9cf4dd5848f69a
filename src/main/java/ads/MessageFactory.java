package ads;

import com.adcolony.sdk.c0_2;

public final class MessageFactory {
    public static c0_2 newMessage(){
        AdColonyController adColony = AdColonyController.get();
        // Controller state is refreshed on every call, before the empty object is returned.
        adColony.getState().refresh();
        return new c0_2();

    }

}
