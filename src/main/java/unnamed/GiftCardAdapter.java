/*
 * Binds a list of GiftCard objects to a RecyclerView. Each row inflates
 * invovay_rewardable_gift_card_item, and binding sets the row's image resource and name from the
 * card at that position. The list is held by reference, so the caller's later changes show once
 * the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviren.amazon.gift.couponscode.generator.R;

import java.util.List;

/**
 * Shows each gift card's image and name.
 */
public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.ViewHolder> {

    private final List<GiftCard> giftCards;
    private final Context context;

    public GiftCardAdapter(List<GiftCard> giftCards, Context context) {
        this.giftCards = giftCards;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false takes the row's layout params from the
        // RecyclerView but leaves attaching the row to it.
        View view = LayoutInflater.from(context).inflate(R.layout.invovay_rewardable_gift_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiftCard giftCard = giftCards.get(position);
        holder.cardImage.setImageResource(giftCard.image);
        holder.cardName.setText(giftCard.name);
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    /**
     * Looks up both views once per holder, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cardImage;
        TextView cardName;

        ViewHolder(View itemView) {
            super(itemView);
            cardImage = (ImageView) itemView.findViewById(R.id.iv_gift_card);
            cardName = (TextView) itemView.findViewById(R.id.tv_gift_card_name);
        }
    }
}
