/*
 * Validates the student-card query form. When the name is non-empty and the ID number passes
 * IDUtils.isID, it hands the name, the ID number and the optional card number to the hosting
 * activity's search.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.studentcard;

import android.os.Bundle;
import android.view.View;

import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityStudentCardSearch;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.IDUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FrgStudentcardsearchTosearchBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;

/**
 * The student-card query form: name and ID number are needed, the student card number is optional.
 * Hosted by ActivityStudentCardSearch.
 */
public class FrgStudentCardSearchToSearch extends BaseBindFragment<FrgStudentcardsearchTosearchBinding> {

    @Override
    protected FrgStudentcardsearchTosearchBinding initBinding() {
        return FrgStudentcardsearchTosearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        binding.btnSubmit.setOnClickListener(v -> {
            // Inputs are trimmed first, so a name of only spaces counts as empty; the name check
            // runs before the ID check, so each tap shows at most one message.
            String name = binding.etName.getText().toString().trim();
            String idCard = binding.etIdcard.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showToast(getContext(), "请输入姓名");
            } else if (!IDUtils.isID(idCard)) {
                ToastUtils.showToast(getContext(), "请输入正确的身份证号码");
            } else {
                ((ActivityStudentCardSearch) getActivity()).search(name, idCard, binding.etStudentCard.getText().toString().trim());
            }
        });
    }
}
