/*
 * Creates a blank AdColonyJson message, refreshing the shared controller state before each one.
 */
package ads;

import com.adcolony.sdk.AdColonyJson;

public final class MessageFactory {
    public static AdColonyJson newMessage(){
        AdColonyController adColony = AdColonyController.get();
        adColony.getState().refresh();
        return new AdColonyJson();

    }

}
