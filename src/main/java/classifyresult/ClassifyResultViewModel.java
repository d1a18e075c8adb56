package classifyresult;

import androidx.lifecycle.ViewModel;

/**
 * The category results' state kept by the home activity across its tabs; the result fragment makes
 * sure it exists when it is created.
 */
public class ClassifyResultViewModel extends ViewModel {
}
