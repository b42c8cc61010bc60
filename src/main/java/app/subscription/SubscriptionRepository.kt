/*
 * Handles subscription renewal calls, logout and the stored user profile. Network actions report
 * success as a Boolean, while local state lives in the DAO and the DataStore.
 */
package app.subscription

import app.continuation.UserRepository
import app.coroutines.ApplicationDataUpdateLambda
import androidx.datastore.core.DataStore
import com.zenvitix.marine.UserData
import com.zenvitix.marine.data.database.dao.FavoriteDAO
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionContent
import io.fenteno.ext.Fenteno

class SubscriptionRepository(
	val api: UserRepository, 
	val appDataUpdater: DataStore<UserData>, 
	val userDao: FavoriteDAO)
{
	
	suspend fun restartRenewal(productId: String, userId: String): Boolean
	{
		// Any exception, such as a network failure, returns false just like an unsuccessful HTTP
		// response.
		return try
		{
			val response = api.service.delegate.updateSubscription(
				productId,
				userId,
				mapOf("action" to "restart_renewal")
			)
			response.isSuccessful
		}
		catch (e: Exception)
		{
			false
		}
	}
	
	/**
	 * Uses the same call as restartRenewal with a different action value, and maps exceptions to
	 * false in the same way.
	 */
	suspend fun stopRenewal(productId: String, userId: String): Boolean
	{
		return try
		{
			val response = api.service.delegate.updateSubscription(
				productId, userId, mapOf("action" to "stop_renewal")
			)
			response.isSuccessful
		}
		catch (e: Exception)
		{
			false
		}
		
	}
	
	/**
	 * Clears local favorites, then the Fenteno session, then the stored subscription; an exception
	 * stops the steps that follow.
	 */
	suspend fun logout()
	{
		userDao.delete()
		Fenteno.userLogout()
		appDataUpdater.updateData(SubscriptionUpdate(null))
	}
	
	/** Clears the stored user (ApplicationDataUpdateLambda case 6): log out (dispatch task 25) and account deletion. */
	suspend fun clear()
	{
		appDataUpdater.updateData(ApplicationDataUpdateLambda(2, 6, null) as suspend (UserData) -> UserData)
	}
	
	/**
	 * Plain alias that runs exactly what clear does.
	 */
	suspend fun clearUser() = clear()
	
	suspend fun fetchSubscription(userId: String): SubscriptionContent?
	{
		val subscription = api.getSubscription(userId)
		// Only a non-null result is written to the DataStore; null is returned with the stored
		// data left unchanged.
		return subscription?.also { content -> appDataUpdater.updateData(SubscriptionUpdate(content)) }
	}
}
