package app.declaration;

import com.telbelia.universalapi.data.request.player.declaration.CUSaveDeclarationRequest;

import df0.b_2;

/**
 * All three calls take a trailing continuation and return untyped Object.
 */
public interface DeclarationApi {
    Object fetchDeclaration(b_2 continuation);

    Object saveDeclaration(CUSaveDeclarationRequest cUSaveDeclarationRequest, b_2 continuation);

    Object fetchDeclarationForm(b_2 continuation);
}
