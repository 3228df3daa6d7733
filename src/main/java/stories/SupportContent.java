package stories;

import com.selvetia.casino.feature.stories.view.StoryViewActivity;

/**
 * The object from generatedComponent() is cast to this to fill StoryViewActivity's fields.
 */
public interface SupportContent {
    void injectStoryViewActivity(StoryViewActivity storyViewActivity);
}
