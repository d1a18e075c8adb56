package video.headtrack;

/**
 * PassthroughFilter - 패스스루 포즈 필터
 *
 * 역할:
 * - 계산된 MVP 행렬을 추가 변환 없이 그대로 채택
 */
public class PassthroughFilter extends PoseState {
	/**
	 * 생성자: 설정 객체 전달
	 * @param config 포즈 설정
	 */
	public PassthroughFilter(PoseState.PoseConfig config) {
		super(config);
	}

	@Override
	/**
	 * 포즈 적용 (입력 그대로 채택)
	 * @param inputPose 4×4 포즈 행렬
	 * @return 항상 true
	 */
	public boolean apply(float[] inputPose) {
		// Always returns true, so the renderer copies every computed MVP matrix unchanged.
		return true;
	}
}
