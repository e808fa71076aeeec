/*
 * Holds the product API service, fetched once when the view model is created.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import api.ProductApiClient;
import api.ProductApiService;

public class ServiceViewModel extends ViewModel {
    public final ProductApiService service = ProductApiClient.getService();
}
