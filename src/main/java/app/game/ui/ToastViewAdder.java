/*
 * Fills in a toast layout once KSToast has added its view. It sets the text from the shared
 * reference, logs the label, and shows the image loaded from the given file.
 */
package app.game.ui;

import android.net.Uri;
import android.view.View;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.widgets.FrogImageView;
import com.kwai.frog.game.combus.widgets.FrogTextView;
import com.kwai.library.widget.popup.toast.KSToast;
import com.torrotra.snaplaycoin.R;

import java.io.File;

import kotlin.jvm.internal.Ref;

public final class ToastViewAdder implements KSToast.ViewAddListener
{
	public final Ref.ObjectRef<String> text;
	public final String label;
	public final File imageFile;

	public ToastViewAdder(Ref.ObjectRef<String> text, String label, File imageFile)
	{
		this.text = text;
		this.label = label;
		this.imageFile = imageFile;
	}

	@Override
	public final void onViewAdded(View view, KSToast.Builder builder)
	{
		var textView = (FrogTextView) view.findViewById(R.id.tellefen_toast_text);
		// text.element is read when the view is added, not when this object is built. A value
		// assigned to the reference in between is therefore the one shown.
		textView.setText(text.element);
		var imageView = (FrogImageView) view.findViewById(R.id.tellefen_toast_img_view);
		ZtGameLog.d("ZtGameWxBridge", new StringBuilder("showKwaiToast: ").append(label).append(' ').toString());
		// The image is loaded from the file path through a file URI.
		imageView.setImageURI(Uri.fromFile(imageFile));
	}
}
