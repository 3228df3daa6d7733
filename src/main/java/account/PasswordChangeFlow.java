package account;

import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest;

import kotlinx.coroutines.flow.Flow;

/** Lambda type: changes password, returning a Flow. */
public interface PasswordChangeFlow { Flow changePassword(ChangePasswordNewPlatRequest data); }
