/*
 * Builds the modal's view from layout ct and applies the button colors held in two Ref holders.
 * The holders are read when createView runs, so values set after construction still apply.
 */
package app.game.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;

import kotlin.jvm.internal.Ref;
import app.util7.ActivityContentHelper;

public final class PopupViewBuilder implements PopupInterface.ViewStateCallback
{
	public final Ref.ObjectRef<String> negativeColor;
	public final Ref.ObjectRef<String> positiveColor;

	public PopupViewBuilder(Ref.ObjectRef<String> negativeColor, Ref.ObjectRef<String> positiveColor)
	{
		this.negativeColor = negativeColor;
		this.positiveColor = positiveColor;
	}

	@Override
	public void onViewDestroy(com.kwai.library.widget.popup.common.Popup popup)
	{
	}

	@Override
	public View createView(com.kwai.library.widget.popup.common.Popup popup, LayoutInflater inflater,
	              ViewGroup container, Bundle savedInstanceState)
	{
		var view = ActivityContentHelper.inflate(inflater, R.layout.ct, container, false);
		var negativeView = (TextView) view.findViewById(R.id.negative);
		// A null or empty negative color keeps the layout's own color.
		if (negativeColor.element != null && negativeColor.element.length() != 0)
		{
			negativeView.setTextColor(Color.parseColor(negativeColor.element));
		}

		var positiveView = (TextView) view.findViewById(R.id.positive);
		if (positiveColor.element != null && positiveColor.element.length() != 0)
		{
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
			// bad color makes view creation fail.
			positiveView.setTextColor(Color.parseColor(positiveColor.element));
		} else
		{
			// With no positive color given, the abw color resource is used instead of the layout's
			// color.
			positiveView.setTextColor(com.velbeno.gifshow.log.ResourceUtils.getColorById(R.color.abw));
		}

		return view;
	}
}
