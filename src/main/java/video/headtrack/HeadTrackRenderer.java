package video.headtrack;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.kwai.video.player.kwai_player.KwaiMediaPlayer;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import render.GlRenderer;
import render.RenderHolder;

/**
 * HeadTrackRenderer - 헤드트래킹 기반 3D 구체 비디오 렌더러
 *
 * 역할:
 * - 360도 구체(sphere)에 비디오를 렌더링
 * - 헤드트래킹 포즈 행렬을 적용하여 사용자 시야각에 맞게 변환
 * - OpenGL ES 2.0 셰이더 소스 제공
 * - 구체 메시 데이터 버퍼 렌더링
 */
public class HeadTrackRenderer extends GlRenderer {
    public final RenderHolder holder;  // 렌더 리소스 홀더

    public HeadTrackRenderer(RenderHolder holder) {
        this.holder = holder;
    }

    @Override
    /**
     * OpenGL 서피스 크기 변경 처리
     * @param width 서피스 폭
     * @param height 서피스 높이
     */
    public void onSurfaceChanged(int width, int height) {
        HeadTrackController ctrl = this.holder.headTrack;
        if(ctrl != null && ctrl.renderState != null) {
            // Aspect is width over height, e.g. 1920×1080 gives about 1.78. The projection is
            // rebuilt on the next draw.
            ctrl.renderState.aspect = 1.0f * ((float)width) / ((float)height);
            ctrl.renderState.projectionDirty = true;
        }
    }

    @Override
    /**
     * 프레임 렌더링
     * @param width 뷰포트 폭
     * @param height 뷰포트 높이
     * @param textureId 비디오 텍스처 ID
     * @param stMatrix 텍스처 변환 행렬
     */
    public void draw(int width, int height, int textureId, float[] stMatrix) {
        float[] mvpMatrix = null;

        // === 1단계: 포즈 행렬 계산 ===
        HeadTrackController ctrl = this.holder.headTrack;
        // Without a render state no pose math runs, and mvpMatrix stays null.
        if(ctrl.renderState != null) {
            final PoseState renderState = ctrl.renderState;
            float[] tempMatrix = new float[16];

            // 항등 행렬로 초기화
            Matrix.setIdentityM(tempMatrix, 0);

            // 투영 행렬 업데이트 (종횡비 기반)
            if(renderState.projectionDirty) {
                float topBottom;
                float right;
                float left;
                // topBottom is the near plane passed to frustumM; the frustum is aspect wide and 1
                // high. A larger near plane narrows the view: zoom 1 gives 0.7 in landscape and
                // 0.35 in portrait, zoom 4 gives 2.8 and 1.4.
                if(renderState.aspect < 1.0f) {  // 세로 모드
                    left = -(renderState.aspect / 2f);
                    right = renderState.aspect / 2f;
                    topBottom = (renderState.zoom * 0.7f) * 0.5f;
                } else {  // 가로 모드
                    left = -renderState.aspect / 2f;
                    right = renderState.aspect / 2f;
                    topBottom = 0.7f * renderState.zoom;
                }

                // 원근 투영 행렬 생성 (FOV 제어)
                Matrix.frustumM(renderState.projection, 0, left, right, -0.5f, 0.5f, topBottom, 500f);
                renderState.projectionDirty = false;
            }

            // 회전 행렬 업데이트
            boolean poseChanged = renderState.poseChanged;
            boolean viewChanged = renderState.viewDirty;

            // 뷰 행렬 업데이트 (-Z 방향 고정 뷰)
            if(renderState.viewDirty) {
                Matrix.setIdentityM(renderState.view, 0);
                Matrix.setLookAtM(renderState.view, 0, 0f, 0f, 0f,   // eye
                        0.0f, 0.0f, -1f,   // look at
                        0.0f, 1.0f, 0.0f);  // up
                renderState.viewDirty = false;
            }

            // 헤드 변환 행렬 초기화
            if(renderState.headDirty) {
                Matrix.setIdentityM(renderState.headTransform, 0);
                renderState.headDirty = false;
            }

            // 회전 행렬 재계산 (센서 업데이트 시)
            if(poseChanged) {
                renderState.recompute();
                renderState.poseChanged = false;
            }

            // Model-View 행렬 계산 (View × Orientation)
            if(viewChanged || poseChanged) {
                Matrix.multiplyMM(renderState.modelView, 0, renderState.view, 0, renderState.orientation, 0);
            }

            // Model-View-Projection 행렬 계산
            Matrix.multiplyMM(tempMatrix, 0, renderState.projection, 0, renderState.modelView, 0);

            // 필터가 허용하면 MVP 행렬 갱신
            if(renderState.apply(tempMatrix)) {
                // The mvp is replaced only when the filter accepts; otherwise the previous matrix
                // is drawn.
                System.arraycopy(tempMatrix, 0, renderState.mvp, 0, 16);
            }

            // 시선 방향에 따른 헤딩 계산
            float[] invMatrix = new float[16];
            float[] screenVec = new float[4];
            float[] upVec = new float[4];

            // If mvp cannot be inverted, heading keeps its last value.
            if(Matrix.invertM(invMatrix, 0, renderState.mvp, 0)) {
                Matrix.multiplyMV(screenVec, 0, invMatrix, 0, renderState.forwardVec, 0);
                Matrix.multiplyMV(upVec, 0, invMatrix, 0, renderState.upVec, 0);

                // 고저각(elevation) 계산
                int elevation = (int)(Math.acos((double)screenVec[1]) * 57.2957763671875);
                // 방위각(azimuth) 계산
                int azimuth = (int)(Math.atan(screenVec[0] / (screenVec[2] + 1.0E-6f)) * 57.2957763671875);

                // 57.2957… is 180/π, converting radians to degrees. Within 10 degrees of either
                // pole the forward x and z are near zero, so azimuth comes from the up vector
                // instead. The 1e-6 keeps atan from dividing by zero.
                if(elevation <= 10 || elevation >= 170) {  // 극점 근처: 위쪽 벡터로 계산
                    azimuth = (int)(Math.atan(upVec[0] / (upVec[2] + 1.0E-6f)) * 57.2957763671875);
                    if(upVec[2] <= 0.0f) {
                        renderState.heading = 270 - azimuth;
                    } else {
                        renderState.heading = 90 - azimuth;
                    }
                } else if(screenVec[2] <= 0.0f) {
                    // Since atan covers only ±90 degrees, the sign of z picks the half-circle. The
                    // final modulo folds values such as 360 - (-30) = 390 into 30.
                    renderState.heading = 360 - azimuth;
                } else {
                    renderState.heading = 180 - azimuth;
                }

                // heading 정규화 (0~360)
                renderState.heading = (renderState.heading + 360) % 360;
            }

            mvpMatrix = renderState.mvp;
        }

        // === 2단계: 각도 정보 전송 ===
        PoseState renderState2 = ctrl.renderState;
        KwaiMediaPlayer.IHeadTrackerListener iHeadTrackerListener = null;
        float[] angles = renderState2 != null ? renderState2.angles : null;
        if(this.holder.angleListener != null) {
            iHeadTrackerListener = this.holder.angleListener;
        }

        if (iHeadTrackerListener != null && angles != null) {
            iHeadTrackerListener.onHeadTracker(angles[0], angles[1], angles[2]);
        }

        // === 3단계: 구체 메시 렌더링 ===
        MeshBuffers meshBuffers = this.holder.mesh;
        if(meshBuffers != null && mvpMatrix != null) {
            // Nothing is drawn, not even the clear, while the mesh or the pose matrix is absent.
            GLES20.glViewport(0, 0, width, height);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);  // 색상 버퍼 초기화

            GLES20.glUseProgram(this.program);  // 셰이더 프로그램 활성화

            // 변환 행렬을 셰이더에 전송
            GLES20.glUniformMatrix4fv(this.location("uMVPMatrix"), 1, false, mvpMatrix, 0);

            // 텍스처 변환 행렬을 셰이더에 전송
            GLES20.glUniformMatrix4fv(this.location("uSTMatrix"), 1, false, stMatrix, 0);

            // 정점 위치 버퍼 설정
            FloatBuffer positionBuffer = meshBuffers.positions.get(0);
            if(positionBuffer != null) {
                // Buffers are rewound each frame because GL reads from the current position.
                positionBuffer.position(0);
                GLES20.glEnableVertexAttribArray(this.location("aPosition"));
                GLES20.glVertexAttribPointer(this.location("aPosition"), 3, GLES20.GL_FLOAT, false, 0, positionBuffer);

                // 텍스처 좌표 버퍼 설정
                FloatBuffer texCoordBuffer = meshBuffers.texCoords.get(0);
                if(texCoordBuffer != null) {
                    texCoordBuffer.position(0);
                    GLES20.glEnableVertexAttribArray(this.location("aTextureCoord"));
                    GLES20.glVertexAttribPointer(this.location("aTextureCoord"), 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

                    // 텍스처 유닛 설정
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(0x8d65, textureId);  // GL_TEXTURE_EXTERNAL_OES
                    GLES20.glUniform1i(this.location("texture"), 0);

                    // 인덱스 버퍼를 이용하여 구체 렌더링
                    ShortBuffer indices = meshBuffers.indices;
                    if(indices != null) {
                        indices.position(0);
                        // indexCount, not the buffer's remaining length, sets how many indices are
                        // drawn.
                        GLES20.glDrawElements(GLES20.GL_TRIANGLES, meshBuffers.indexCount, GLES20.GL_UNSIGNED_SHORT, meshBuffers.indices);
                    }

                    // 바인딩 해제
                    GLES20.glDisableVertexAttribArray(this.location("aPosition"));
                    GLES20.glDisableVertexAttribArray(this.location("aTextureCoord"));
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    return;
                }
                return;
            }
        }
    }

    /**
     * 렌더링 가능 여부
     * @return boolean true - 헤드트래킹 컨트롤러가 연결됨
     */
    @Override
    public boolean isReady() {
        // draw dereferences holder.headTrack without a check, so it needs this to be true first.
        return this.holder.headTrack != null;
    }

    /**
     * 프래그먼트 셰이더 소스
     * 비디오 텍스처를 렌더링
     */
    @Override
    public String fragmentShader() {
        // samplerExternalOES is needed to sample the GL_TEXTURE_EXTERNAL_OES texture bound in
        // draw.
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES texture;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(texture, vTextureCoord);\n" +
                "}\n";
    }

    /**
     * 정점 셰이더 소스
     * 구체 정점 변환
     */
    @Override
    public String vertexShader() {
        // The texture transform passed into draw multiplies each texture coordinate before
        // sampling.
        return "uniform mat4 uMVPMatrix;\n" +  // Model-View-Projection 행렬
                "uniform mat4 uSTMatrix;\n" +   // 텍스처 변환 행렬
                "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
                "  gl_Position = uMVPMatrix * aPosition;\n" +
                "}\n";
    }
}
