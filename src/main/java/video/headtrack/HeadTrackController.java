package video.headtrack;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;

import bralera.GameStartController;

/**
 * HeadTrackController - 헤드트래킹 제어 및 상태 관리 컨트롤러
 *
 * 역할:
 * - 헤드트래킹 모드 제어 (회전 추적, 제스처 줌)
 * - 포즈 필터 선택 및 렌더 상태 관리
 * - 회전 센서 데이터 처리
 * - 핀치 줌 제스처 감지
 */
public class HeadTrackController {
    /**
     * HeadTrackController 생성 설정
     */
    public static class Config {
        public Context context;                // 애플리케이션 컨텍스트
        public boolean pinchZoom;              // 핀치 줌 활성화
        public int mode = 2;                   // 트래킹 모드 (0: 회전만, 1: 제스처만, 2: 둘 다)
        public int fusionMode = 1;             // 포즈 필터 모드 (1: 패스스루, 2: 평활화)
    }

    public interface RotationListener {}
    public interface ZoomListener {}

    // === 상태 필드 ===
    public boolean touchEnabled;                     // 터치 제스처 활성화
    public int fusionMode = 1;                       // 포즈 필터 모드
    public Context context;
    public int mode;                                 // 현재 트래킹 모드
    public boolean pinchZoom;                        // 핀치 줌 활성화
    public PoseState renderState;                    // 포즈 변환 필터
    public GameStartController gameStart;
    public GsyVideoModel gestureDetector;            // 제스처 감지 모듈
    public HeadTracker headTracker;                  // 회전 센서 감지 모듈

    /**
     * HeadTrackController 생성
     * @param config 초기 설정값
     */
    public HeadTrackController(Config config) {
        this.context = config.context;
        this.mode = config.mode;
        this.pinchZoom = config.pinchZoom;
        // Any fusionMode other than 1 or 2 leaves renderState null, and the renderer then skips
        // pose math.
        this.fusionMode = config.fusionMode;

        // 포즈 변환 필터 초기화
        switch (this.fusionMode) {
            case 2:
                // 평활화 필터
                this.renderState = new SmoothingPoseFilter(new PoseState.PoseConfig());
                break;
            case 1:
                // 패스스루 모드: 계산된 포즈를 그대로 사용
                this.renderState = new PassthroughFilter(new PoseState.PoseConfig());
                break;
            default:
                // 알 수 없는 모드: 필터 없음
                this.renderState = null;
                break;
        }
        this.gameStart = new GameStartController(this.fusionMode);

        // 제스처 감지기 초기화 및 콜백 연결
        this.gestureDetector = new GsyVideoModel(this.context);
        this.gestureDetector.zoomListener = new ZoomListenerAdapter(this);

        // 헤드트래킹 감지기 초기화 및 콜백 연결
        this.headTracker = new HeadTracker(this.context);
        this.headTracker.orientationListener = new RotationListenerAdapter(this);

        // 초기 모드 적용
        this.setMode(this.mode);
    }

    /**
     * 트래킹 모드 변경
     * @param mode 0: 회전만, 1: 제스처만, 2: 회전과 제스처
     */
    public void setMode(int mode) {
        // An unknown mode is stored, but gesture and sensor state stay as they were.
        this.mode = mode;
        switch (this.mode) {
            case 0:
                // 회전만 활성화
                this.updateGestureState(false);
                this.updateHeadTracking(true);
                break;
            case 1:
                // 제스처만 활성화
                this.updateGestureState(true);
                this.updateHeadTracking(false);
                break;
            case 2:
                // 회전과 제스처 모두 활성화
                this.updateGestureState(true);
                this.updateHeadTracking(true);
                break;
        }
    }

    /**
     * 터치 이벤트 처리
     * @param event MotionEvent 터치 이벤트
     * @return boolean true - 터치 소비됨, false - 소비 안됨
     */
    public boolean handleTouch(MotionEvent event) {
        // While touchEnabled is false, the event is left for the view.
        if(!this.touchEnabled) {
            return false;
        }

        GsyVideoModel gesture = this.gestureDetector;
        if(gesture != null) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                if(action == MotionEvent.ACTION_POINTER_UP) {
                    // 포인터 하나가 떨어지면 남은 두 포인터로 핀치 기준 재설정
                    if(gesture.touchMode == 1 && event.getPointerCount() > 2) {
                        // The shifted action is the lifted pointer's index. Lifting pointer 0
                        // rebases on pointers 1 and 2, and pointer 1 on 0 and 2. Any other index
                        // keeps the old baseline.
                        if(event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                            gesture.beginPinch(event.getX(1), event.getY(1), event.getX(2), event.getY(2));
                        } else if(event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 1) {
                            gesture.beginPinch(event.getX(0), event.getY(0), event.getX(2), event.getY(2));
                        }
                    }
                } else if(action == MotionEvent.ACTION_POINTER_DOWN) {
                    // A second finger switches to pinch mode and takes the first two pointers as
                    // the baseline.
                    gesture.touchMode = 1;
                    gesture.beginPinch(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                } else if(action == MotionEvent.ACTION_MOVE) {
                    if(gesture.touchMode == 1 && event.getPointerCount() > 1) {
                        float distance = GsyVideoModel.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                        if(gesture.pinchEnabled) {
                            GsyVideoModel.ZoomState zoomState = gesture.zoomState;
                            // The first move after a zeroed baseline records its own distance, so
                            // scale is 0 and zoom equals baseZoom.
                            if(zoomState.startDistance == 0.0f) {
                                zoomState.startDistance = distance;
                            }
                            // Example: with baseZoom 1 and fingers twice as far apart, scale is 1
                            // and zoom is 1 + 3 = 4. At half the distance, scale is -0.5 and zoom
                            // -0.5 clamps to 1.
                            float scale = distance / zoomState.startDistance - 1.0f;
                            // 줌 배율을 1.0 ~ 4.0 범위로 제한
                            zoomState.currentZoom = zoomState.baseZoom + scale * 3.0f;
                            zoomState.currentZoom = Math.max(zoomState.currentZoom, 1.0f);
                            float zoom = Math.min(zoomState.currentZoom, 4.0f);
                            zoomState.currentZoom = zoom;
                            ZoomListener listener = gesture.zoomListener;
                            if(listener != null) {
                                PoseState state = ((ZoomListenerAdapter) listener).controller.renderState;
                                if(state != null) {
                                    state.zoom = zoom;
                                    state.projectionDirty = true;
                                }
                            }
                            gesture.zoom = zoom;
                        }
                    }
                } else if(action == MotionEvent.ACTION_DOWN) {
                    // A new touch cancels any running animator before the gesture starts.
                    ValueAnimator animator = gesture.animator;
                    if(animator != null) {
                        animator.cancel();
                    }
                }
            } else {
                // Lifting the last finger or a cancel ends pinch mode. The detector still receives
                // every event, and the touch counts as consumed.
                gesture.touchMode = 0;
            }
            gesture.detector.onTouchEvent(event);
            return true;
        }

        return false;
    }

    /**
     * 리소스 해제
     * 컨트롤러 종료 시 호출해야 함
     */
    public void release() {
        // 제스처 감지기 정리
        if(this.gestureDetector != null) {
            this.gestureDetector.gestureActive = false;
            this.gestureDetector = null;
        }

        // 회전 감지기 정리
        if(this.headTracker != null) {
            // Both fields are nulled, so a second release does nothing.
            this.headTracker.stop(this.context);
            this.headTracker = null;
        }
    }

    /**
     * 제스처 감지 상태 업데이트
     * @param active true - 제스처 감지 활성화, false - 비활성화
     */
    public final void updateGestureState(boolean active) {
        if(this.gestureDetector != null) {
            this.gestureDetector.gestureActive = active;
            this.gestureDetector.pinchEnabled = this.pinchZoom;
        }
    }

    /**
     * 회전 트래킹 상태 업데이트
     * @param active true - 회전 트래킹 활성화, false - 비활성화
     */
    public final void updateHeadTracking(boolean active) {
        // Starting passes enabled as true, so registration happens even if the tracker was last
        // started with false.
        if(this.headTracker != null && active) {
            this.headTracker.start(this.context, true);
            return;
        }
        else if(this.headTracker != null) {
            this.headTracker.stop(this.context);
        }
    }
}
