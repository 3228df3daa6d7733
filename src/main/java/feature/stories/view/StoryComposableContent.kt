package feature.stories.view
