/*
 * Dagger factory that supplies the IPublishFragment by calling PublishFragmentModule.provideView()
 * on each get(), keeping no copy of the result.
 */
package com.velnevia.miaolegebi.presentation.module;

import com.velnevia.miaolegebi.presentation.view.fragment.impl.IPublishFragment;

import dagger.internal.Factory;

/**
 * Hands out the fragment given to PublishFragmentModule's constructor.
 */
public final class PublishFragmentModule_ProvideViewFactory implements Factory<IPublishFragment> {
    private final PublishFragmentModule module;

    public PublishFragmentModule_ProvideViewFactory(PublishFragmentModule module) {
        // Enforced only with Java assertions on; otherwise a null module is stored and the first
        // get() throws NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public IPublishFragment get() {
        IPublishFragment provided = module.provideView();
        // A null fragment aborts injection here, so the target never receives null.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IPublishFragment> create(PublishFragmentModule module) {
        return new PublishFragmentModule_ProvideViewFactory(module);
    }
}
