package com.valritor.collapse;

//LevelScene
class bb_scene_levels
{
};
