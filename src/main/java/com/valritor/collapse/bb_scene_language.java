package com.valritor.collapse;

//LanguageScene
class bb_scene_language
{
};
