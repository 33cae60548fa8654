// Stand-in for AMap's SupportMapFragment: a support fragment that shows a plain view where the
// rendered map would be, and hands out its AMap.
package com.amap.api.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    /** Callers pass their host's saved state, which is not this fragment's; a plain view has none. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getContext());
        view.setBackgroundColor(Color.rgb(0xE9, 0xE6, 0xDF));
        return view;
    }

    public AMap getMap() {
        return map;
    }
}
