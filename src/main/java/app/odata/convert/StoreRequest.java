package app.odata.convert;

import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseType;
import com.sap.smp.client.odata.offline.lodata.Store;

/**
 * A collection of the objects needed for an OData action
 */
public final class StoreRequest implements AutoCloseable
{
    /**
     * Creates default container for a first time operation on a request
     */
    public static StoreRequest create() { return new StoreRequest(); }

    /**
     * executes this request on an OData store
     */
    public Response execute(Store store) throws OfflineODataException {
        // The response is stored before the error check, so close() still releases it when execute
        // throws.
        response = store.executeRequest(createRequest());
        if (response.getResponseType() == ResponseType.ERR) {
            throw ODataConverter.toOfflineExceptionFromResult(response.getError());
        }
        return response;
    }

    @Override
    public void close() {
        // The response is null if execute never ran. A media stream response is never closed here,
        // so it stays open after this request is closed.
        if (response != null && response.getResponseType() != ResponseType.MEDIA_STREAM) {
            response.close();
        }
        // The response is released before its context.
        context.close();
    }

    private StoreRequest() { context = RequestContext.create(); }

    /**
     * returns a request based on it's context
     */
    public RequestSingle createRequest() {
        return context.getRequest();
    }

    /* Members */
    private Response response;
    private RequestContext context;
}
