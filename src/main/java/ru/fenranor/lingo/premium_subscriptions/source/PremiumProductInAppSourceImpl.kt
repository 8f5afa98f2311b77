/*
 * Adapts InAppClient to PremiumProductInAppSource. getProduct keeps only the details that pass
 * ProductDetailsNotNull and converts them with ProductDetailsToDto. The !! in the map relies on
 * that filter letting no null through. onActivityResult is passed straight to the client.
 */
package ru.fenranor.lingo.premium_subscriptions.source

import android.content.Intent

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.model.PremiumProductDTO

import rx.Observable

@Module
class PremiumProductInAppSourceImpl {

    @Provides
    fun provide(inAppClient: InAppClient): PremiumProductInAppSource = object : PremiumProductInAppSource {
        override fun getProduct(productId: String): Observable<PremiumProductDTO> =
                inAppClient.getSkuDetails(productId)
                        .filter { ProductDetailsNotNull(it) }
                        .map { ProductDetailsToDto(it!!) }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean> =
                inAppClient.onActivityResult(requestCode, resultCode, data)
    }
}
