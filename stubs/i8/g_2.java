// Stand-in for okhttp's Callback (renamed, package i8): the outcome of an enqueued call.
package i8;

import java.io.IOException;

public interface g_2 {

    void onFailure(f_2 call, IOException e);

    void onResponse(f_2 call, d0_2 response) throws IOException;
}
