package sge.aladdin.requester.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sge.aladdin.requester.R;
import sge.aladdin.requester.database.entity.realm.assets.Asset;
import sge.aladdin.requester.ui.interfaces.RecyclerViewListener2;
import sge.aladdin.requester.utils.Preferences;
import sge.aladdin.requester.utils.Validator;
import sge.aladdin.requester.utils.language.LanguageHelper;

/**
 * Lists assets in cards. Each label is looked up through languageHelper, keyed by its string
 * resource's entry name, with the bundled string as the fallback. Text is aligned to END when
 * Preferences reports Arabic, otherwise to START.
 */
public class AdapterManagerAsset extends RecyclerView.Adapter<AdapterManagerAsset.ViewHolder>{

    private List<Asset> assetList = new ArrayList<>();
    private RecyclerViewListener2<ViewHolder, Asset> recyclerViewListener;
    private Context context;
    public LanguageHelper languageHelper;
    public AdapterManagerAsset(Context context) {
        init(context, null, null);
    }

    public AdapterManagerAsset(Context context, List<Asset> list) {
        init(context,list,null);
    }

    public AdapterManagerAsset(Context context, List<Asset> list, RecyclerViewListener2<ViewHolder, Asset> recyclerViewListener) {
        init(context,list,recyclerViewListener);
    }

    private void init(Context context, List<Asset> assetList, RecyclerViewListener2<ViewHolder, Asset> recyclerViewListener) {
        this.context = context;
        setAssetList(assetList);
        setRecyclerViewListener(recyclerViewListener);
    }

    public List<Asset> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<Asset> list) {
        // A null list becomes an empty list, so binding and counting never see null. A non-null
        // list is kept by reference, so the caller's later changes to it show up here.
        this.assetList = list == null ? new ArrayList<>() : list;
    }

    public void setRecyclerViewListener(RecyclerViewListener2<ViewHolder, Asset> recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    @Override
    public int getItemCount() {
        return assetList == null? 0 : assetList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manager_asset, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bound position is stored on the item view so that onClick can find the asset.
        // Rebinding a recycled holder overwrites it.
        holder.setTag(position);
        // setLanguageHelper must be called before the first bind, because languageHelper is used
        // here without a null check.
        holder.label_asset_name.setText(languageHelper.getStringTrn(context.getResources().getResourceEntryName(R.string.item_manager_asset_asset_name_colun),context.getString(R.string.item_manager_asset_asset_name_colun)));
        holder.label_asset_name.setGravity(Preferences.getInstance(context).isArabic() ? Gravity.END : Gravity.START);

        holder.label_asset_number.setText(languageHelper.getStringTrn(context.getResources().getResourceEntryName(R.string.item_manager_asset_asset_no),context.getString(R.string.item_manager_asset_asset_no)));
        holder.label_asset_number.setGravity(Preferences.getInstance(context).isArabic() ? Gravity.END : Gravity.START);

        holder.label_model.setText(languageHelper.getStringTrn(context.getResources().getResourceEntryName(R.string.item_manager_asset_model),context.getString(R.string.item_manager_asset_model)));
        holder.label_model.setGravity(Preferences.getInstance(context).isArabic() ? Gravity.END : Gravity.START);

        holder.label_category.setText(languageHelper.getStringTrn(context.getResources().getResourceEntryName(R.string.item_manager_asset_category),context.getString(R.string.item_manager_asset_category)));
        holder.label_category.setGravity(Preferences.getInstance(context).isArabic() ? Gravity.END : Gravity.START);


        holder.assetName.setText(assetList.get(position).getAssetName());
        holder.assetName.setGravity(Preferences.getInstance(context).isArabic() ?Gravity.END :  Gravity.START);

        holder.assetNumber.setText(assetList.get(position).getAssetNo());
        holder.assetNumber.setGravity(Preferences.getInstance(context).isArabic() ?Gravity.END :  Gravity.START);

        // When Validator.isNullEmpty holds for the model, an empty string is shown instead.
        holder.model.setText(Validator.isNullEmpty(assetList.get(position).getModel()) ? "" : assetList.get(position).getModel());
        holder.model.setGravity(Preferences.getInstance(context).isArabic() ?Gravity.END :  Gravity.START);

        holder.serialNo.setText(Validator.isNullEmpty(assetList.get(position).getSerialNumber()) ? "" : assetList.get(position).getSerialNumber());
        holder.serialNo.setGravity(Preferences.getInstance(context).isArabic() ?Gravity.END :  Gravity.START);

        holder.category.setText(assetList.get(position).getCategory());
        holder.category.setGravity(Preferences.getInstance(context).isArabic() ?Gravity.END :  Gravity.START);
    }
    public void setLanguageHelper(LanguageHelper languageHelper) {
        this.languageHelper = languageHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView label_asset_name,label_asset_number,label_model,label_category ;
        private TextView serialNo,assetName,assetNumber,model,category;

        private ViewHolder(@NonNull View view) {
            super(view);

            label_asset_name = view.findViewById(R.id.label_asset_name);
            label_asset_number = view.findViewById(R.id.label_asset_number);
            label_model = view.findViewById(R.id.label_model);
            label_category = view.findViewById(R.id.label_category);

            serialNo = view.findViewById(R.id.value_serial_no);
            assetName = view.findViewById(R.id.value_asset_name);
            assetNumber = view.findViewById(R.id.value_asset_number);
            model = view.findViewById(R.id.value_model);
            category = view.findViewById(R.id.value_category);

            view.setOnClickListener(this);
        }

        /**
         * Returns -1 until setTag has stored an Integer, which marks a holder that has not been
         * bound yet.
         */
        private int getTag() {
            if (itemView.getTag() != null && itemView.getTag() instanceof Integer) {
                return (int) itemView.getTag();
            } else {
                return -1;
            }
        }

        private void setTag(int position) {
            itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            int position = getTag();
            // Clicks on an unbound holder, or with no listener set, are ignored.
            if (position > -1) {
                if (recyclerViewListener != null) {
                    // The asset is read from the current list at the tag's position. If the list
                    // shrinks after binding, this index can fall outside it.
                    recyclerViewListener.onItemClick(position, v, this, assetList.get(position));
                }
            }
        }
    }
}
