package unnamed;

public interface ViewDataService {

    /**
     * Issues a GET to viewdata.php with the id as the view_id query parameter.
     */
    @HttpGet("viewdata.php")
    ApiCall<ResponseContent> fetchViewData(@QueryParam("view_id") String value);
}
