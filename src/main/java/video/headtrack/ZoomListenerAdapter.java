package video.headtrack;

/**
 * ZoomListenerAdapter - 핀치 줌 콜백 어댑터
 *
 * 역할:
 * - 제스처 감지기의 핀치 줌 이벤트를 렌더링 파이프라인에 전달
 */
public class ZoomListenerAdapter implements HeadTrackController.ZoomListener {
    public final HeadTrackController controller;

    /**
     * 생성자
     * @param controller HeadTrackController 인스턴스
     */
    public ZoomListenerAdapter(HeadTrackController controller) {
        // Holds the controller so pinch handling can reach its render state.
        this.controller = controller;
    }
}
