package video.headtrack;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.WindowManager;

import sensors.PoseTracker;
import sensors.SensorEventRelay;
import sensors.SensorHub;
import sensors.SensorLooperThread;
import tracking.BiasEstimator;
import tracking.OrientationFilter;

import java.lang.reflect.Array;

/**
 * HeadTracker - 장치 회전 센서 기반 헤드트래킹 클래스
 *
 * 역할:
 * - 센서 리스너 등록 및 포즈 추적기 시작/정지
 * - 센서 데이터를 4×4 회전 행렬로 변환
 * - 화면 회전 상태 감지 및 좌표 변환
 * - HeadTrackController에 회전 데이터 전달
 *
 * 처리하는 센서:
 * - TYPE_ROTATION_VECTOR, TYPE_GAME_ROTATION_VECTOR: 회전 벡터를 직접 행렬로 변환
 * - TYPE_ACCELEROMETER, TYPE_MAGNETIC_FIELD, TYPE_GYROSCOPE, TYPE_GYROSCOPE_UNCALIBRATED:
 *   포즈 추적기의 예측 행렬을 평활화하여 사용
 */
public class HeadTracker implements SensorEventListener {
	// Android 시스템 서비스
	public SensorManager sensorManager;
	public WindowManager windowManager;

	// 회전 벡터 센서 행렬 및 변환 행렬
	public float[] remappedMatrix = new float[16];
	public float[] outputMatrix = new float[16];
	/**
	 * Static, so every HeadTracker shares this scratch matrix, valuesCopy and the
	 * vectorCopyRequired switch. A failed conversion in one instance changes how all instances
	 * convert.
	 */
	public static float[] rawRotation = new float[16];  // 원본 회전 행렬

	// HeadTracker 상태 플래그
	public static boolean vectorCopyRequired;  // 센서 값 앞 4개만 복사해 변환해야 하는지 여부
	public boolean started;        // 센서 리스너 등록 상태
	public boolean running;        // HeadTracker 활성 상태
	public int displayRotation;    // 현재 화면 회전 방향

	// 센서 데이터 처리 상태
	public static float[] valuesCopy = new float[4];     // 센서 값 복사본
	public long lastUpdateTime;                          // 마지막 업데이트 시간

	// 회전 데이터 및 이력
	public float[] rotationVectorMatrix;                 // 현재 회전 벡터 행렬
	public boolean enabled = true;                       // HeadTracker 활성화 플래그
	/**
	 * Holds the last five 4×4 matrices for the moving average. Only the first sampleCount rows
	 * hold data.
	 */
	public float[][] history;                            // 회전 이력 (평활화용)
	public HeadTrackController.RotationListener orientationListener;  // 회전 변경 콜백
	public int historyIndex = 0;                         // 이력 인덱스 (순환 버퍼)
	public int sampleCount = 0;                          // 수집된 샘플 수
	public boolean accuracyReceived;                     // 정확도 정보 수신 여부

	// 센서 이벤트 공급자 및 포즈 추적기
	public SensorHub sensorHub;
	public PoseTracker fusion;

	/**
	 * The constructor registers sensors at once through start, with enabled still at its default
	 * of true.
	 */
	public HeadTracker(Context ctx) {
		this.rotationVectorMatrix = new float[16];
		this.history = (float[][])Array.newInstance(Float.TYPE, new int[]{5, 16});  // 5개 샘플 이력
		this.windowManager = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
		this.displayRotation = this.windowManager.getDefaultDisplay().getRotation();
		this.start(ctx, this.enabled);
	}

	/**
	 * Registration is skipped once started is true, though running and enabled are always updated.
	 * The hub survives stop but the PoseTracker does not, so the next start builds a fresh one and
	 * resets its filter and bias estimator.
	 */
	public void start(Context ctx, boolean enabled) {
		this.running = true;
		this.enabled = enabled;
		if(enabled && !this.started) {
			this.sensorManager = (SensorManager)ctx.getSystemService(Context.SENSOR_SERVICE);
			if(this.sensorHub == null) {
				this.sensorHub = new SensorHub(this.sensorManager, 1);
			}

			if(this.fusion == null) {
				this.fusion = new PoseTracker(this.sensorHub, new com.facebook.imageutils.d(), ((WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
			}

			synchronized (this.sensorHub.listeners) {
				this.sensorHub.listeners.add(this);
			}

			// 포즈 추적 시작
			PoseTracker tracker = this.fusion;
			if(!tracker.tracking) {
				tracker.orientationFilter.reset();
				synchronized (tracker.biasLock) {
					BiasEstimator estimator = tracker.biasEstimator;
					if(estimator != null) {
						estimator.reset();
					}
				}
				tracker.firstGyroValue = true;
				SensorHub provider = (SensorHub)tracker.sensorProvider;
				synchronized (provider.listeners) {
					provider.listeners.add(tracker);
				}

				// 센서 수신용 루퍼 스레드 시작
				if(!provider.running) {
					// The relay and looper thread are created only while the hub is not running,
					// so a second tracker on the same hub does not start another thread.
					provider.eventListener = new SensorEventRelay(provider);
					HandlerThread thread = new SensorLooperThread(provider, "sensor");
					thread.start();
					provider.looper = thread.getLooper();
					provider.running = true;
				}
				tracker.tracking = true;
			}
			this.started = true;
		}

	}

	public void stop(Context ctx) {
		this.running = false;
		if(this.started) {
			synchronized (this.sensorHub.listeners) {
				this.sensorHub.listeners.remove(this);
			}

			// 포즈 추적 정지
			PoseTracker tracker = this.fusion;
			if(tracker.tracking) {
				SensorHub provider = (SensorHub)tracker.sensorProvider;
				synchronized (provider.listeners) {
					provider.listeners.remove(tracker);
				}

				// 센서 리스너 해제 및 루퍼 종료
				if(provider.running) {
					provider.sensorManager.unregisterListener(provider.eventListener);
					provider.eventListener = null;
					provider.looper.quit();
					provider.looper = null;
					provider.running = false;
				}
				tracker.tracking = false;
			}
			// With fusion cleared, the pose path in onSensorChanged skips events until start
			// builds a new tracker.
			this.fusion = null;
			this.sensorManager = null;
			this.started = false;
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// 센서 정확도 확인 및 기록
		int sensorAccuracy = event.accuracy;
		// Every event is used until one reports accuracy above 0. After that, events with accuracy
		// 0 are dropped for the rest of this instance's life.
		if(sensorAccuracy > 0 && !accuracyReceived) {
			this.accuracyReceived = true;
		}

		// 정확도를 받은 뒤 정확도 0인 값은 무시
		if(!this.accuracyReceived || sensorAccuracy != 0) {
			if(this.running) {
				int sensorType = event.sensor.getType();

				// 화면 회전 방향 감지 및 업데이트
				int currentRotation = this.windowManager.getDefaultDisplay().getRotation();
				// 회전 상태 변경 감지 시 렌더 상태 갱신
				if(this.displayRotation != currentRotation) {
					this.displayRotation = currentRotation;

					if (this.orientationListener != null) {
						final PoseState state = ((RotationListenerAdapter) this.orientationListener).controller.renderState;
						state.displayRotation = currentRotation;
						state.projectionDirty = true;
					}
				}

				// 회전 벡터 센서 처리 (그 외 모션 센서는 아래 포즈 추적기 경로로)
				if(sensorType != Sensor.TYPE_ACCELEROMETER && sensorType != Sensor.TYPE_MAGNETIC_FIELD && sensorType != Sensor.TYPE_GYROSCOPE) {
					// Rotation vectors are handled here and return. Accelerometer, magnetometer
					// and gyroscope skip this block. The uncalibrated gyroscope falls through to
					// the pose path, and any other type is ignored.
					if(sensorType == Sensor.TYPE_ROTATION_VECTOR || sensorType == Sensor.TYPE_GAME_ROTATION_VECTOR) {
						// 회전 행렬로 변환
						int displayRotation = this.displayRotation;
						float[] remapped = this.remappedMatrix;

						// After one throw the flag stays set, and every later event converts only
						// the first four components.
						if(!HeadTracker.vectorCopyRequired) {
							try {
								// 회전 벡터 값을 회전 행렬로 변환
								SensorManager.getRotationMatrixFromVector(HeadTracker.rawRotation, event.values);
							} catch (Exception ex) {
								// 변환 실패 시 앞 4개 값 복사본 사용으로 전환
								HeadTracker.vectorCopyRequired = true;
							}
						}

						if(HeadTracker.vectorCopyRequired) {
							float[] values = event.values;
							float[] valuesCopy = HeadTracker.valuesCopy;
							System.arraycopy(values, 0, valuesCopy, 0, 4);
							SensorManager.getRotationMatrixFromVector(HeadTracker.rawRotation, valuesCopy);
						}
						float[] values = HeadTracker.vectorCopyRequired ? HeadTracker.valuesCopy : event.values;

						// 화면 회전 방향에 따른 좌표 변환
						switch(displayRotation) {
							case 0:
								// 기본 방향
								SensorManager.getRotationMatrixFromVector(remapped, values);
								break;
							// The remap arguments are SensorManager axis constants: 1 is AXIS_X, 2
							// AXIS_Y, 129 AXIS_MINUS_X, 130 AXIS_MINUS_Y. Every branch then gets a
							// 90 degree turn about X before the matrix is published.
							case 1:
								// 90도 회전
								SensorManager.getRotationMatrixFromVector(HeadTracker.rawRotation, values);
								SensorManager.remapCoordinateSystem(HeadTracker.rawRotation, 2, 129, remapped);
								break;
							case 2:
								// 180도 회전
								SensorManager.getRotationMatrixFromVector(HeadTracker.rawRotation, values);
								SensorManager.remapCoordinateSystem(HeadTracker.rawRotation, 129, 130, remapped);
								break;
							case 3:
								// 270도 회전
								SensorManager.getRotationMatrixFromVector(HeadTracker.rawRotation, values);
								SensorManager.remapCoordinateSystem(HeadTracker.rawRotation, 130, 1, remapped);
						}

						// 3D 회전 행렬 적용 (X축 기준 90도)
						Matrix.rotateM(remapped, 0, 90, 1.0f, 0, 0);

						// 최종 회전 행렬 복사
						System.arraycopy(this.remappedMatrix, 0, this.outputMatrix, 0, 16);

						// 회전 벡터 백업 행렬 갱신
						SensorManager.getRotationMatrixFromVector(this.rotationVectorMatrix, values);

						// 렌더 상태에 회전 적용
						if(this.orientationListener != null) {
							((RotationListenerAdapter)this.orientationListener).applyOrientation(this.remappedMatrix);
						}

						return;
					}
					if(sensorType != Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
						return;
					}
				}

				// === 모션 센서 데이터 처리 ===
				long currentTime = System.currentTimeMillis();
				// Pose updates run at most once per 10 ms of wall-clock time. Events inside that
				// window are dropped, not queued.
				if ((currentTime - this.lastUpdateTime) > 10) {
					if (this.fusion != null) {
						this.lastUpdateTime = currentTime;

						// 출력 행렬 초기화
						Matrix.setIdentityM(this.outputMatrix, 0);

						// PoseTracker에서 예측 회전 행렬 계산
						PoseTracker tracker = this.fusion;
						float[] headView = this.outputMatrix;
						if (16 > headView.length) {
							throw new IllegalArgumentException("Not enough space to write the result");
						}

						float degrees;
						switch (tracker.display.getRotation()) {
							case Surface.ROTATION_90:
								degrees = 90.0f;
								break;
							case Surface.ROTATION_180:
								degrees = 180.0f;
								break;
							case Surface.ROTATION_270:
								degrees = 270.0f;
								break;
							default:
								degrees = 0.0f;
								break;
						}

						// 화면 회전 각도가 바뀌면 보정 행렬 재계산
						if (degrees != tracker.displayRotation) {
							// The two display correction matrices are rebuilt only when the angle
							// changes, e.g. from 0 to 90 on turning to landscape.
							tracker.displayRotation = degrees;
							Matrix.setRotateEulerM(tracker.sensorToDisplay, 0, 0.0f, 0.0f, -degrees);
							Matrix.setRotateEulerM(tracker.trackerToDisplay, 0, -90.0f, 0.0f, degrees);
						}

						OrientationFilter filter = tracker.orientationFilter;
						// 필터가 준비되지 않았으면 항등 행렬 유지
						predict: {
							synchronized (filter) {
								// If the filter is not ready, outputMatrix stays identity, and
								// that identity still enters the smoothing history.
								if (!tracker.orientationFilter.ready) {
									break predict;
								}
								// The look-ahead is the time since the last gyro sample, converted
								// to fractional seconds, plus a fixed 0.058 s lead.
								double seconds = (System.nanoTime() - tracker.lastGyroTimeNs) / 1.0E9 + 0.057999998331069946;
								double[] predicted = tracker.orientationFilter.predictMatrix(seconds);
								for (int i = 0; i < headView.length; i++) {
									tracker.tmpMatrix[i] = (float) predicted[i];
								}
							}
							Matrix.multiplyMM(tracker.tmpMatrix2, 0, tracker.sensorToDisplay, 0, tracker.tmpMatrix, 0);
							Matrix.multiplyMM(headView, 0, tracker.tmpMatrix2, 0, tracker.trackerToDisplay, 0);
							// 목 위치 보정
							Matrix.setIdentityM(tracker.neckMatrix, 0);
							// Neck model: the pose is offset by -0.075 in y and 0.08 in z, then
							// translated back up by 0.075.
							Matrix.translateM(tracker.neckMatrix, 0, 0.0f, -0.075f, 0.08f);
							Matrix.multiplyMM(tracker.tmpMatrix, 0, tracker.neckMatrix, 0, headView, 0);
							Matrix.translateM(headView, 0, tracker.tmpMatrix, 0, 0.0f, 0.075f, 0.0f);
						}

						// === 센서 평활화 (5-tap moving average) ===
						float[] inMatrix = this.outputMatrix;
						float[] sum = new float[16];
						// 현재 행렬을 이력에 저장
						for(int i = 0; i < 16; ++i) {
							// The unsmoothed matrix is stored before averaging, so history never
							// holds averaged values.
							this.history[this.historyIndex][i] = inMatrix[i];
						}

						// 원형 버퍼 인덱스 업데이트
						++this.historyIndex;
						// Keeps the index within 0 to 4.
						if(this.historyIndex == 5) {
							this.historyIndex %= 5;
						}

						// 샘플 개수 업데이트 (최대 5개)
						if(this.sampleCount < 5) {
							++this.sampleCount;
						}

						// 이력의 합 계산
						int m;
						// While the buffer fills, only stored samples count. After two updates the
						// output is the mean of two matrices; from the fifth update on, it is the
						// mean of the last five.
						for(m = 0; m < this.sampleCount; ++m) {
							for(int i = 0; i < 16; ++i) {
								sum[i] += this.history[m][i];
							}
						}

						// 평균 정규화
						for(m = 0; m < 16; ++m) {
							inMatrix[m] = sum[m] / this.sampleCount;
						}
						// === 평활화 완료 ===

						// === 방향에 따른 회전 보정 ===
						float[] outMatrix = this.outputMatrix;
						// The landscape turn about Y comes after averaging, so it never enters
						// history. Rotations 0 and 2 get no turn.
						switch(this.displayRotation) {
							case Surface.ROTATION_90:
								// 90도 회전
								Matrix.rotateM(outMatrix, 0, 90, 0, 1.0f, 0);
								break;
							case Surface.ROTATION_270:
								// -90도 회전
								Matrix.rotateM(outMatrix, 0, -90, 0, 1.0f, 0);
								break;
						}

						// 렌더 상태에 회전 적용
						if (this.orientationListener != null) {
							((RotationListenerAdapter)this.orientationListener).applyOrientation(this.outputMatrix);
						}

						return;
					}
				}
			}
		}
	}
}
