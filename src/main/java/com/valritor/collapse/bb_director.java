/*
 * Shared static state for the running app: the activity, sound manager, preferences, the active
 * scene and a stack of further scenes. Layout changes reach the active scene and then every
 * stacked scene, and scene replacement runs its lifecycle calls while the activity is paused.
 */
package com.valritor.collapse;

class bb_director {
    static boolean bb_director_invalidated;
    static bb_director_MainActivity bb_director_activity;
    static bb_soundmanager_SoundManager bb_director_soundManager;
    static bb_preferences_SharedPreferences bb_director_sharedPreferences;
    static float bb_director_scrollThreshold;
    static bb_scene_Scene bb_director_activeScene;
    static int bb_director_NORMAL_FPS;
    static int bb_director_PAUSED_FPS;
    static bb_collections_ArrayList bb_director_sceneStack;

    bb_director() {
    }

    /**
     * Either target may be null and is then skipped; the active scene is notified before the
     * stacked scenes, which go from index 0 upward.
     */
    public static void bb_director_onLayoutChanged() {
        if (bb_director_activeScene != null) {
            bb_director_activeScene.m_onLayoutChanged();
        }
        if (bb_director_sceneStack != null) {
            for (int i = 0; i < bb_director_sceneStack.m_Size(); i++) {
                bb_director_sceneStack.m_Get(i).m_onLayoutChanged();
            }
        }
    }

    /**
     * The old scene's m_onDestroy runs before the field is reassigned, and m_init runs after it,
     * so during init the director already reports the new scene as active. With callStart false
     * the scene becomes active without m_init.
     */
    public static void bb_director_replaceScene(bb_scene_Scene sc, boolean callStart, boolean cleanPrevious) {
        if (bb_director_activity != null) {
            bb_director_activity.m_pause();
        }
        if (cleanPrevious && bb_director_activeScene != null) {
            bb_director_activeScene.m_onDestroy();
        }
        bb_director_activeScene = sc;
        if (callStart) {
            bb_director_activeScene.m_init();
        }
        if (bb_director_activity != null) {
            bb_director_activity.m_resume();
        }
    }
}
