package dialog;

import android.view.View;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import org.ixtatec.naperone.ui.screens.rating.RatingDialog;
import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment;

/**
 * One listener serves the two "leave" texts: the rating sheet's back button closes the sheet, and
 * the subscription screen's "no thanks" reports the click and moves on without subscribing.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(RatingDialog dialog) {
        this.kind = 0;
        this.target = dialog;
    }

    public DialogClickListener(SubscriptionFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((RatingDialog) this.target).dismiss();
            return;
        }
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("Subscription screen click", "Button 'no thanks'");
        YandexMetrica.reportEvent("Subscription screen click", attributes);
        ((SubscriptionFragment) this.target).presenter.navigateAfterSubscription();
    }
}
