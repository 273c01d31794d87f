/*
 * Shows a list of student cards parsed from reply JSON stored under DATA, one row per card. init
 * parses the JSON from the saved-state bundle and attaches a CardAdapter only when the card list
 * exists. onSaveInstanceState writes the argument DATA string into that bundle under the same key.
 * CardAdapter keeps the set of expanded row positions; a tap toggles the row's position and
 * rebinds just that row, so each row shows either the short or the full text.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.studentcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.databinding.FrgStudentcardsearchResultBinding;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemFrgresultStudentcardinfoBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.StudentCardsInfoBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The student cards found, from argument DATA (the reply data JSON). Each row shows name and card number;
 * a tap spreads it to every field and shrinks it again.
 */
public class FrgStudentCardSearchResult extends BaseBindFragment<FrgStudentcardsearchResultBinding> {

    /**
     * Key used both for the fragment argument and for the saved-state entry that init reads.
     */
    public static final String DATA = "data";

    @Override
    protected FrgStudentcardsearchResultBinding initBinding() {
        return FrgStudentcardsearchResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Reads from savedInstanceState, not from the arguments: with no saved state, parseAllInfo
        // gets null and hands back the fresh empty bean, as it also does for unreadable JSON.
        StudentCardsInfoBean bean = (StudentCardsInfoBean) JsonComomUtils.parseAllInfo(
                savedInstanceState == null ? null : savedInstanceState.getString(DATA), new StudentCardsInfoBean());
        binding.rlContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rlContent.setNestedScrollingEnabled(false);
        // Without a card list no adapter is set, so the list shows no rows.
        if (bean.getStudentCards() != null) {
            binding.rlContent.setAdapter(new CardAdapter(bean.getStudentCards()));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            outState.putString(DATA, getArguments().getString(DATA));
        }
    }

    private static class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {
        private final List<StudentCardsInfoBean.StudentCardsBean> cards;
        /**
         * Positions currently expanded; a row is shown in full exactly when its position is in
         * this set.
         */
        private final Set<Integer> spread = new HashSet<>();

        CardAdapter(List<StudentCardsInfoBean.StudentCardsBean> cards) {
            this.cards = cards;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemFrgresultStudentcardinfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            StudentCardsInfoBean.StudentCardsBean card = cards.get(position);
            String text = "姓名：" + card.getName() + "\n卡号：" + card.getCardNo();
            if (spread.contains(position)) {
                text += "\n学校：" + card.getSchool() + "\n卡状态：" + card.getCardStatus() + "\n有效期至：" + card.getValidDate() + "\n收起";
            } else {
                text += "\n展开";
            }
            holder.binding.tvSpreadandshrink.setText(text);
            holder.binding.getRoot().setOnClickListener(v -> {
                // remove returns false when the position was absent, so one tap adds it and the
                // next tap removes it; e.g. the first tap on position 2 adds 2, and the rebind
                // then shows school, card status and validity.
                if (!spread.remove(position)) {
                    spread.add(position);
                }
                // Rebinds only this row so its text switches between the two forms.
                notifyItemChanged(position);
            });
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemFrgresultStudentcardinfoBinding binding;

            Holder(ItemFrgresultStudentcardinfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
