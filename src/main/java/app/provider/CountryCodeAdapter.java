/*
 * ListAdapter that shows country rows. onCreateViewHolder inflates the row, checks that both text
 * views exist and builds the binding. onBindViewHolder fills the phone code and the country name
 * and attaches a kind-0 ClickHandler that carries this adapter and the row's item. When a row is
 * clicked, that handler reads owner. CountryCodeDiffCallback decides how list updates are matched.
 */
package app.provider;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.x_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.audio.data.CountryCodeAndPhoneCode;

import app.resource.IdResources;
import app.resource.LayoutResources;
import app.view.ViewUtils;
import ui.binding.ItemCountryCodeBinding;

public final class CountryCodeAdapter extends ListAdapter<CountryCodeAndPhoneCode, RecyclerView.ViewHolder> {

    /**
     * Read by ClickHandler on each click; when it is null, clicks on rows do nothing.
     */
    public x_2 owner;
    /**
     * Read on every bind, so changing it affects only rows bound afterwards until the list is
     * rebound.
     */
    public boolean useChineseNames;

    public static final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        public ItemCountryCodeBinding binding;

        public CountryCodeViewHolder(View view) {
            super(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryCodeViewHolder holder = (CountryCodeViewHolder)viewHolder;
        CountryCodeAndPhoneCode data = getItem(position);
        ItemCountryCodeBinding binding = holder.binding;
        TextView textView = binding.phoneCode;
        // Prefixes a plus sign, so a phone code of 44 shows as "+44".
        textView.setText("+" + data.getPhoneCode());

        if (this.useChineseNames) {
            TextView textView2 = binding.countryName;
            textView2.setText(data.getChineseName());
        } else {
            TextView textView2 = binding.countryName;
            textView2.setText(data.getEnglishName());
        }

        ConstraintLayout constraintLayout = binding.root;
        // A new handler on each bind keeps the listener tied to the item now at this position,
        // because recycled rows are bound again with other items.
        ClickHandler handler = new ClickHandler(
                0,
                this,
                data);
        constraintLayout.setOnClickListener(handler);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout manually
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.item_country_code, parent, false);
        // Both views are required; a missing one throws at creation with its resource name instead
        // of failing later in onBindViewHolder.
        int countryId = IdResources.tv_country_name;
        TextView tvCountryName = (TextView) ViewUtils.findViewByIdRecursive(countryId, view);
        if (tvCountryName == null) {
            String resourceName = view.getResources().getResourceName(countryId);
            String message = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(message);
        }
        int phoneId = IdResources.tv_phone_code;
        TextView tvPhoneCode = (TextView) ViewUtils.findViewByIdRecursive(phoneId, view);
        if (tvPhoneCode == null) {
            String resourceName = view.getResources().getResourceName(phoneId);
            String message = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(message);
        }
        // Arguments go in the order root, country name, phone code.
        ItemCountryCodeBinding binding = new ItemCountryCodeBinding((ConstraintLayout)view, tvCountryName, tvPhoneCode);

        // Return a new instance of the ViewHolder class, passing the created view as a parameter
        CountryCodeAdapter.CountryCodeViewHolder holder = new CountryCodeAdapter.CountryCodeViewHolder(view);
        holder.binding = binding;
        return holder;
    }

    /**
     * The callback drives how items in a newly submitted list are matched against the current
     * ones.
     */
    public CountryCodeAdapter(CountryCodeDiffCallback callback) {
        super(callback);
    }
}
