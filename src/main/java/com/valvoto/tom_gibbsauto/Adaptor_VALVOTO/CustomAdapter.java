package com.valvoto.tom_gibbsauto.Adaptor_VALVOTO;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.valvoto.tom_gibbsauto.DashBoard.MultipleContract;

import java.util.ArrayList;

/** The contracts spinner's adapter: "VehYear Make Model" a contract, "Add New Vehicle" for the "-1" entry. */
public class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(Context context, ArrayList<MultipleContract> list) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (MultipleContract contract : list)
            add(contract.getContractID().equals("-1") ? "Add New Vehicle"
                    : contract.getVehYear() + " " + contract.getMake() + " " + contract.getModel());
    }
}
