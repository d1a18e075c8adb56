package video.headtrack;

import aegon.chrome.net.s_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * SphereMesh - 360도 파노라마 비디오용 구체 모델
 *
 * 역할:
 * - 3D 구체 버텍스 데이터 생성 (위치 좌표)
 * - 구체 텍스처 좌표(UV 매핑) 생성
 * - 삼각형 인덱스 생성 (메시 구성)
 * - OpenGL용 FloatBuffer/ShortBuffer 준비
 *
 * 기하학적 설계:
 * - Latitude(위도): 76개 정점 행
 * - Longitude(경도): 151개 정점 열 (0~360도)
 * - 반지름: 18.0 단위
 * - 총 정점: 11,476개
 * - 인덱스 버퍼: 405,000개
 */
public class SphereMesh extends s_2 {
    public static MeshBuffers meshData = new MeshBuffers();  // 메시 데이터 캐시

    public SphereMesh() {
        super(3);
    }

    @Override
    public MeshBuffers l() {
        return meshData;
    }

    @Override
    public void k() {
        // 구체 메시 매개변수
        float step = (float)(Math.PI * 2) / 150.0f;  // 각도 간격
        float sphereRadius = 18f;  // 구체 반지름

        // Sizes follow from 76 rows × 151 columns = 11,476 vertices. That gives 3 floats each for
        // position (34,428) and 2 each for UV (22,952).
        float[] pos = new float[34428];
        float[] texCoords = new float[22952];
        short[] indices = new short[405000];

        // === 1단계: 정점 및 텍스처 좌표 생성 ===
        // Latitude(위도) 루프
        for(int row = 0; row < 76; row++) {
            // Longitude(경도) 루프: 0도 ~ 360도
            for(int col = 0; col < 151; col++) {
                int vertex = row * 151 + col;
                int index = vertex * 3;
                // Step is 2π/150, so lat runs from 0 to π over rows 0 to 75, pole to pole, and lon
                // from 0 to 2π over columns 0 to 150. Column 150 repeats column 0 so U reaches
                // exactly 1.
                float lat = row * step;
                float lon = col * step;

                // 정점 위치 저장
                pos[index] = -sphereRadius * (float)Math.sin(lat) * (float)Math.sin(lon);
                // sin(π/2 + lat) equals cos(lat), so y goes from -18 at row 0 to +18 at row 75.
                pos[index + 1] = -sphereRadius * (float)Math.sin((float)Math.PI / 2.0f + lat);
                pos[index + 2] = sphereRadius * (float)Math.sin(lat) * (float)Math.cos(lon);

                // 텍스처 좌표 계산 (UV)
                int texIdx = vertex * 2;  // 텍스처 좌표 인덱스
                texCoords[texIdx] = col / 150.0f;        // U (경도)
                texCoords[texIdx + 1] = row / 75.0f;     // V (위도)
            }
        }

        // === 2단계: 삼각형 인덱스 생성 ===
        int faceIdx = 0;

        // 인접한 정점으로 사각형 생성 → 2개 삼각형으로 분할
        for(int row = 0; row < 75; row++) {
            for(int col = 0; col < 150; col++) {
                // Each quad between adjacent rows becomes two triangles: 75 × 150 × 6 = 67,500
                // written indices.
                int curRow = row * 151;
                int nextRow = (row + 1) * 151;

                // 첫 번째 삼각형
                indices[faceIdx++] = (short)(curRow + col);
                indices[faceIdx++] = (short)(nextRow + col);
                indices[faceIdx++] = (short)(nextRow + col + 1);

                // 두 번째 삼각형
                indices[faceIdx++] = (short)(curRow + col);
                indices[faceIdx++] = (short)(nextRow + col + 1);
                indices[faceIdx++] = (short)(curRow + col + 1);
            }
        }

        // === 3단계: OpenGL 버퍼 생성 및 설정 ===
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(pos.length * 4);
        // GL reads direct buffers in native byte order.
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer posBuffer = byteBuffer.asFloatBuffer();
        posBuffer.put(pos);
        posBuffer.position(0);

        ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(texCoords.length * 4);
        byteBuffer2.order(ByteOrder.nativeOrder());
        FloatBuffer texBuffer = byteBuffer2.asFloatBuffer();
        texBuffer.put(texCoords);
        texBuffer.position(0);

        ByteBuffer byteBuffer3 = ByteBuffer.allocateDirect(indices.length * 2);
        byteBuffer3.order(ByteOrder.nativeOrder());
        ShortBuffer indexBuffer = byteBuffer3.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);

        // === 4단계: 메시 데이터 저장 ===
        meshData.indices = indexBuffer;
        // Channels 0 and 1 share the same buffer objects.
        meshData.texCoords.put(0, texBuffer);  // 텍스처 좌표 채널 0
        meshData.texCoords.put(1, texBuffer);  // 텍스처 좌표 채널 1
        meshData.positions.put(0, posBuffer);  // 위치 채널 0
        meshData.positions.put(1, posBuffer);  // 위치 채널 1
        meshData.indexCount = indices.length;  // 총 인덱스 개수
    }
}
