/*
 * Retrofit service declaring one GET to viewdata.php that sends the given value as the view_id
 * query parameter.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ViewDataService {

    @GET("viewdata.php")
    Call<ResponseBody> fetchViewData(@Query("view_id") String value);
}
