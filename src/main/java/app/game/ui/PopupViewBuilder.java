package app.game.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;

import app.ref.MutableRef;
import app.util7.ActivityContentHelper;

/**
 * Builds the view for a two-button popup and applies the button colors held in the refs, which are
 * read at inflate time.
 */
public final class PopupViewBuilder implements PopupInterface.e_2
{
	public final MutableRef<String> negativeColor;
	public final MutableRef<String> positiveColor;

	public PopupViewBuilder(MutableRef<String> negativeColor, MutableRef<String> positiveColor)
	{
		this.negativeColor = negativeColor;
		this.positiveColor = positiveColor;
	}

	@Override
	public void a(com.kwai.library.widget.popup.common.c_2 popup)
	{
	}

	@Override
	public View b(com.kwai.library.widget.popup.common.c_2 popup, LayoutInflater inflater,
	              ViewGroup container, Bundle savedInstanceState)
	{
		var view = ActivityContentHelper.inflate(inflater, R.layout.ct, container, false);
		var negativeView = (TextView) view.findViewById(R.id_2.negative);
		// A null or empty color leaves the layout's default. A non-empty value that is not a valid
		// color makes parseColor throw.
		if (negativeColor.element != null && negativeColor.element.length() != 0)
		{
			negativeView.setTextColor(Color.parseColor(negativeColor.element));
		}

		var positiveView = (TextView) view.findViewById(R.id_2.positive);
		if (positiveColor.element != null && positiveColor.element.length() != 0)
		{
			positiveView.setTextColor(Color.parseColor(positiveColor.element));
		} else
		{
			// Unlike the negative button, the positive button always gets a color, using the
			// resource color when no custom one is given.
			positiveView.setTextColor(com.velbeno.gifshow.log.n.p(R.color.abw));
		}

		return view;
	}
}
