/*
 * Shows a fixed disclaimer text in the text view of the fragment_list layout; nothing is loaded or
 * stored.
 */
package com.prisazo.samruthsarovar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;

public class FragmentDisclaimer extends Fragment {

    TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // R.id.text must exist in fragment_list, or the setText call below throws.
        text=(TextView)view.findViewById(R.id.text);
        // The literal pieces are joined with no added separators, so any spacing comes from the
        // pieces themselves; each "\n" starts a new paragraph.
        text.setText("The official website of Greenfield Academy"+"is “" +"http:"+"//"+"greenfield-academy.example”. All its contents are for general information and use. Greenfield Academy provides no warranty, express or implied, regarding the quality, accuracy and completeness of that information."+"\n"+"Greenfield Academy will not be liable for any damage arising from the use of this site. The copyright of the proprietary material that appears remains solely with Greenfield Academy. For the sake of convenience, Greenfield Academy may provide, links to websites operated by other entities/persons, but it does not endorse or accept any responsibility for the content, or the use of such websites."+"\n");


        return view;
    }

}
