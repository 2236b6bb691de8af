/*
 * Holds one node of a 2D scene tree: position, size, anchor, angle, alpha, visibility, z-order, a
 * parent link and a child list kept sorted by z-order. Each frame, update runs the node's actions
 * and then recurses into its children; draw pushes the node's transform and alpha, draws the
 * children in list order and restores both. Nearly every setter raises the director's shared
 * invalidated flag when the node is visible. Actions added or removed during an update are
 * deferred through a pending list and dead flags, and coordinate conversion reuses one ancestor
 * list, matrix and point per node.
 */
package com.valritor.collapse;

class bb_node2d_Node2d
{
	/**
	 * True only while m_update walks the action list; add, remove and remove-all check it so they
	 * defer their changes instead of editing the list mid-loop.
	 */
	boolean f__isUpdating = false;
	bb_collections_ArrayList3 f__actions = null;
	/**
	 * Set by m_removeAllActions during an update; m_update then stops stepping and empties both
	 * lists after its loop.
	 */
	boolean f__removeAllActions = false;
	/**
	 * Actions added during an update wait here and are merged into the action list when that
	 * update's loop ends.
	 */
	bb_collections_ArrayList3 f__newActions = null;
	bb_collections_ArrayList4 f_children = null;
	boolean f__visible = true;
	float f__alpha = 1.0f;
	float f__x = .0f;
	float f__y = .0f;
	float f__angle = .0f;
	float f__width = .0f;
	float f__anchorX = 0.5f;
	float f__height = .0f;
	float f__anchorY = 0.5f;
	bb_scene_Scene f__scene = null;
	bb_node2d_Node2d f__parent = null;
	/**
	 * When true, adding a child or changing a child's z-order leaves the child list unsorted.
	 */
	boolean f__skipSorting = false;
	int f__zOrder = 0;
	/**
	 * Scratch objects reused by m_toLocal and m_toScene; the returned point is this same object,
	 * so each call overwrites the previous result.
	 */
	bb_collections_ArrayList4 f__ancestors = (new bb_collections_ArrayList4()).g_new();
	bb_geometry_Matrix f__matrix = (new bb_geometry_Matrix()).g_new();
	bb_geometry_Point f__point = (new bb_geometry_Point()).g_new();
	/**
	 * Velocity in units per second, written and read by the straight-line move action.
	 */
	bb_geometry_Point f_speed = (new bb_geometry_Point()).g_new();
	public void m_removeAllActions(){
		// Mid-update, the clearing is left to m_update so the running loop never sees its list
		// change.
		if(f__isUpdating){
			f__removeAllActions=true;
		}else{
			f__actions.m_Clear();
			f__newActions.m_Clear();
		}
	}
	public void m_update(int t_dt){
		f__isUpdating=true;
		// The size is reread on each pass; an action that calls m_removeAllActions makes the loop
		// break right after its own step.
		for(int t_i=0;t_i<f__actions.m_Size();t_i=t_i+1){
			bb_action_Action t_action=f__actions.m_Get(t_i);
			if(t_action.f_isDead){
				continue;
			}
			t_action.m_doStep(this,t_dt);
			// The done check runs right after the step with the same dt, so an action that
			// finishes this frame is marked dead and skipped from then on.
			if(t_action.m_isDone(this,t_dt)){
				t_action.f_isDead=true;
			}
			if(f__removeAllActions){
				break;
			}
		}
		f__isUpdating=false;
		if(!f__removeAllActions){
			// Dead actions are removed only here, after stepping, so the loop above never saw its
			// list shrink.
			for(int t_index=0;t_index<f__actions.m_Size();t_index=t_index+1){
				bb_action_Action t_deadAction=f__actions.m_Get(t_index);
				if(t_deadAction.f_isDead){
					f__actions.m_Remove(t_deadAction);
					// Removal shifts later actions left, so the index steps back to recheck the
					// same slot.
					t_index-=1;
				}
			}
			for(int t_newIndex=0;t_newIndex<f__newActions.m_Size();t_newIndex=t_newIndex+1){
				bb_action_Action t_newAction=f__newActions.m_Get(t_newIndex);
				// Pending actions join the list as live, once; their first step comes on the next
				// update.
				t_newAction.f_isDead=false;
				// An action removed and re-added within one update is still in the list, marked
				// dead; the pass above removes it first, so this check lets it back in live.
				if(!f__actions.m_Contains2(t_newAction)){
					f__actions.m_Add(t_newAction);
				}
			}
			f__newActions.m_Clear();
		}else{
			// Clearing the flag first and calling with updating off empties both lists now,
			// dropping pending actions as well.
			f__removeAllActions=false;
			m_removeAllActions();
		}
		// Children update after this node's actions, even after a remove-all.
		for(int t_index2=0;t_index2<f_children.m_Size();t_index2=t_index2+1){
			bb_node2d_Node2d t_child=f_children.m_Get(t_index2);
			t_child.m_update(t_dt);
		}
	}
	public float m_alpha(){
		return f__alpha;
	}
	public float m_x(){
		return f__x;
	}
	public void m_x2(float t_value){
		// Like the other setters, this raises the director flag only when visible, so a hidden
		// node moves without a redraw request.
		f__x=t_value;
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public float m_y(){
		return f__y;
	}
	public void m_y2(float t_value){
		f__y=t_value;
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public float m_angle(){
		return f__angle;
	}
	public float m_width(){
		return f__width;
	}
	public float m_anchorX(){
		return f__anchorX;
	}
	public float m_height(){
		return f__height;
	}
	public float m_anchorY(){
		return f__anchorY;
	}
	public void m_draw(){
		if(f__visible){
			bb_graphics.bb_graphics_PushMatrix();
			float t_oldAlpha=bb_graphics.bb_graphics_GetAlpha();
			bb_graphics.bb_graphics_SetAlpha(m_alpha());
			// Translate, rotate, then shift back by anchor times size, so the anchor point lands
			// on (x, y) and rotation pivots there; for width 100 and anchorX 0.5 the content
			// starts 50 units left.
			bb_graphics.bb_graphics_Translate(m_x(),m_y());
			bb_graphics.bb_graphics_Rotate(m_angle());
			bb_graphics.bb_graphics_Translate(-m_width()*m_anchorX(),-m_height()*m_anchorY());
			// Only the children are drawn here, in list order, so children with lower z-order are
			// drawn first.
			for(int t_index=0;t_index<f_children.m_Size();t_index=t_index+1){
				bb_node2d_Node2d t_child=f_children.m_Get(t_index);
				t_child.m_draw();
			}
			// Alpha and matrix are restored so the siblings drawn next are unaffected.
			bb_graphics.bb_graphics_SetAlpha(t_oldAlpha);
			bb_graphics.bb_graphics_PopMatrix();
		}
	}
	public bb_node2d_Node2d g_new(){
		// The child list gets its z-order comparator before any child is added; m_sortChildren
		// relies on it.
		f_children=(new bb_collections_ArrayList4()).g_new();
		f_children.m_Comparator2((new bb_node2d_NodeComparator()).g_new());
		f__actions=(new bb_collections_ArrayList3()).g_new();
		f__newActions=(new bb_collections_ArrayList3()).g_new();
		return this;
	}
	public void m_setPosition(float t_x,float t_y){
		f__x=t_x;
		f__y=t_y;
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
		float t_scaleX=1.0f;
		// A zero or negative old size gives a scale of 1, so children are left alone on that axis.
		if(f__width>.0f){
			t_scaleX=t_width/f__width;
		}
		float t_scaleY=1.0f;
		if(f__height>.0f){
			t_scaleY=t_height/f__height;
		}
		f__width=t_width;
		f__height=t_height;
		// Example: width 100 to 200 gives scaleX 2; a child at x 30 with width 10 moves to 60 and,
		// when scaling children, becomes 20 wide, recursing with the same reposition choice.
		if(t_scaleX!=1.0f || t_scaleY!=1.0f){
			for(int t_index=0;t_index<f_children.m_Size();t_index=t_index+1){
				bb_node2d_Node2d t_child=f_children.m_Get(t_index);
				if(t_repositionChildren){
					t_child.m_setPosition(t_child.m_x()*t_scaleX,t_child.m_y()*t_scaleY);
				}
				if(t_scaleChildren){
					t_child.m_setSize(t_child.m_width()*t_scaleX,t_child.m_height()*t_scaleY,true,t_repositionChildren);
				}
			}
		}
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_setAnchorPoint(float t_x,float t_y){
		f__anchorX=t_x;
		f__anchorY=t_y;
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_setScene(bb_scene_Scene t_scene){
		f__scene=t_scene;
		bb_collections_IEnumerator t_children=f_children.m_ObjectEnumerator();
		while(t_children.m_HasNext()){
			bb_node2d_Node2d t_child=t_children.m_NextObject();
			t_child.m_setScene(t_scene);
		}
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_parent(bb_node2d_Node2d t_node2d){
		f__parent=t_node2d;
	}
	public bb_node2d_Node2d m_parent2(){
		return f__parent;
	}
	public void m_sortChildren(bb_node2d_Node2d t_outOfPlaceNode,int t_outOfPlaceIndex){
		// Assumes the other children are already sorted, so comparing with the two neighbours is
		// enough to tell whether this node is out of place.
		boolean t_isInPlace=true;
		if(t_outOfPlaceIndex>0){
			bb_node2d_Node2d t_prevNode=f_children.m_Get(t_outOfPlaceIndex-1);
			if(f_children.m_Comparator().m_Compare3(t_prevNode,t_outOfPlaceNode)>0){
				t_isInPlace=false;
			}
		}
		if(t_isInPlace && t_outOfPlaceIndex<f_children.m_Size()-1){
			bb_node2d_Node2d t_nextNode=f_children.m_Get(t_outOfPlaceIndex+1);
			if(f_children.m_Comparator().m_Compare3(t_nextNode,t_outOfPlaceNode)<0){
				t_isInPlace=false;
			}
		}
		if(t_isInPlace){
			return;
		}
		f_children.m_RemoveAt(t_outOfPlaceIndex);
		int t_size=f_children.m_Size();
		// If no child has a higher z-order, the node goes to the end.
		int t_newIndex=t_size;
		// The node goes before the first child with a strictly higher z-order, so it lands after
		// equal ones; example: z-orders [0,2,5,2] with the last one out of place become [0,2,2,5].
		for(int t_i=0;t_i<t_size;t_i=t_i+1){
			bb_node2d_Node2d t_currentNode=f_children.m_Get(t_i);
			if(f_children.m_Comparator().m_Compare3(t_currentNode,t_outOfPlaceNode)>0){
				t_newIndex=t_i;
				break;
			}
		}
		f_children.m_Insert(t_newIndex,t_outOfPlaceNode);
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_sortChildren2(bb_node2d_Node2d t_outOfPlaceNode){
		// A node that is not in this list is ignored.
		int t_nodeIndex=f_children.m_IndexOf(t_outOfPlaceNode);
		if(t_nodeIndex>=0){
			m_sortChildren(t_outOfPlaceNode,t_nodeIndex);
		}
	}
	public void m_addChild(bb_node2d_Node2d t_child){
		if(t_child!=null){
			// The scene is set on the whole subtree before the child is appended, and the sort
			// then starts from the last index.
			t_child.m_setScene(f__scene);
			t_child.m_parent(this);
			f_children.m_Add2(t_child);
			if(!f__skipSorting){
				m_sortChildren(t_child,f_children.m_Size()-1);
			}
			if(f__visible){
				bb_director.bb_director_invalidated=true;
			}
		}
	}
	public void m_setZOrder(int t_z){
		// Setting the same value does nothing: no resort and no invalidation.
		if(f__zOrder!=t_z){
			f__zOrder=t_z;
			if(m_parent2()!=null && !m_parent2().f__skipSorting){
				m_parent2().m_sortChildren2(this);
			}
			if(f__visible){
				bb_director.bb_director_invalidated=true;
			}
		}
	}
	public void m_addChild2(bb_node2d_Node2d t_child,int t_zOrder){
		if(t_child!=null){
			// The z-order is set before adding so m_addChild sorts the child by its new value; if
			// the child already lists a parent, that parent's list is resorted first.
			t_child.m_setZOrder(t_zOrder);
			m_addChild(t_child);
		}
	}
	public bb_scene_Scene m_scene(){
		return f__scene;
	}
	public boolean m_visible(){
		return f__visible;
	}
	public void m_visible2(boolean t_isVisible){
		// Unlike the other setters, this invalidates on any change, including hiding, so a node
		// disappearing still requests a redraw.
		if(f__visible!=t_isVisible){
			bb_director.bb_director_invalidated=true;
		}
		f__visible=t_isVisible;
	}
	public void m_resizeBy(float t_scaleX,float t_scaleY,boolean t_scaleChildren,boolean t_repositionChildren){
		// Scales the current size; when the old size is zero, m_setSize treats that axis's scale
		// as 1.
		m_setSize(f__width*t_scaleX,f__height*t_scaleY,t_scaleChildren,t_repositionChildren);
	}
	public void m_resizeBy2(float t_scaleXY,boolean t_scaleChildren,boolean t_repositionChildren){
		m_resizeBy(t_scaleXY,t_scaleXY,t_scaleChildren,t_repositionChildren);
	}
	public void m_setAlpha(float t_alpha,boolean t_recursively){
		f__alpha=t_alpha;
		if(t_recursively){
			bb_collections_IEnumerator t_children=f_children.m_ObjectEnumerator();
			while(t_children.m_HasNext()){
				bb_node2d_Node2d t_child=t_children.m_NextObject();
				t_child.m_setAlpha(t_alpha,true);
			}
		}
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public float m_top(){
		// Edges come from position minus size times anchor; for y 100, height 40 and anchorY 0.5,
		// the top is 80, the centre 100 and the bottom 120.
		return f__y-(f__height*f__anchorY);
	}
	public float m_centerY(){
		return m_top()+(f__height*0.5f);
	}
	public float m_left(){
		return f__x-(f__width*f__anchorX);
	}
	public float m_centerX(){
		return m_left()+(f__width*0.5f);
	}
	public void m_removeAction(bb_action_Action t_action){
		// The action leaves the pending list at once; mid-update its entry in the live list is
		// only flagged dead, so the loop skips it and the post-loop pass removes it.
		f__newActions.m_Remove(t_action);
		if(f__isUpdating){
			t_action.f_isDead=true;
		}else{
			f__actions.m_Remove(t_action);
		}
	}
	public void m_addAction(bb_action_Action t_action){
		// Duplicates are ignored; mid-update the action waits in the pending list and first runs
		// on the next update.
		if(f__isUpdating){
			if(!f__newActions.m_Contains2(t_action)){
				f__newActions.m_Add(t_action);
				t_action.f_isDead=false;
			}
		}else{
			if(!f__actions.m_Contains2(t_action)){
				f__actions.m_Add(t_action);
				t_action.f_isDead=false;
			}
		}
	}
	public float m_right(){
		return f__x+(f__width*(1.0f-f__anchorX));
	}
	public void m_getAncestors(boolean t_includeSelf){
		if(t_includeSelf){
			// Appends to the shared ancestor list, self first and then each parent up to the root;
			// callers must clear it afterwards or later calls see stale nodes.
			f__ancestors.m_Add2(this);
		}
		for(bb_node2d_Node2d t_p=m_parent2();t_p!=null;t_p=t_p.m_parent2()){
			f__ancestors.m_Add2(t_p);
		}
	}
	public float m_scaleX(){
		return 1.0f;
	}
	public float m_scaleY(){
		return 1.0f;
	}
	public bb_geometry_Point m_toLocal(float t_sceneX,float t_sceneY){
		// Mirrors m_toScene with each step inverted, walking from this node up to the root: anchor
		// offset back, inverse rotation and scale, then minus the position.
		m_getAncestors(true);
		f__matrix.m_setIdentity();
		for(int t_i=0;t_i<=f__ancestors.m_Size()-1;t_i=t_i+1){
			bb_node2d_Node2d t_node=f__ancestors.m_Get(t_i);
			f__matrix.m_translate(t_node.m_width()*t_node.m_anchorX(),t_node.m_height()*t_node.m_anchorY());
			f__matrix.m_rotate(-t_node.m_angle());
			f__matrix.m_scale(1.0f/t_node.m_scaleX(),1.0f/t_node.m_scaleY());
			f__matrix.m_translate(-t_node.m_x(),-t_node.m_y());
		}
		f__ancestors.m_Clear();
		// The shared point is returned, so copy its values before calling another conversion on
		// this node.
		f__point.f_x=f__matrix.m_transformX(t_sceneX,t_sceneY);
		f__point.f_y=f__matrix.m_transformY(t_sceneX,t_sceneY);
		return f__point;
	}
	public boolean m_containsPoint(float t_sceneX,float t_sceneY){
		f__point=m_toLocal(t_sceneX,t_sceneY);
		// Bounds are inclusive, from 0 to width and 0 to height in local space.
		return f__point.f_x>=.0f && f__point.f_x<=m_width() && f__point.f_y>=.0f && f__point.f_y<=m_height();
	}
	public boolean m_containsPoint2(float t_sceneX,float t_sceneY,float t_padX,float t_padY){
		f__point=m_toLocal(t_sceneX,t_sceneY);
		// Padding widens each side; width 100 with padX 10 accepts local x from -10 to 110.
		return f__point.f_x>=.0f-t_padX && f__point.f_x<=m_width()+t_padX && f__point.f_y>=.0f-t_padY && f__point.f_y<=m_height()+t_padY;
	}
	public int m_zOrder(){
		return f__zOrder;
	}
	public float m_bottom(){
		return f__y+(f__height*(1.0f-f__anchorY));
	}
	public bb_geometry_Point m_toScene(float t_localX,float t_localY){
		m_getAncestors(true);
		f__matrix.m_setIdentity();
		// Root first down to this node: position, scale, rotation, then the anchor offset, the
		// same order m_draw uses apart from the scale.
		for(int t_i=f__ancestors.m_Size()-1;t_i>=0;t_i=t_i-1){
			bb_node2d_Node2d t_node=f__ancestors.m_Get(t_i);
			f__matrix.m_translate(t_node.m_x(),t_node.m_y());
			f__matrix.m_scale(t_node.m_scaleX(),t_node.m_scaleY());
			f__matrix.m_rotate(t_node.m_angle());
			f__matrix.m_translate(-t_node.m_width()*t_node.m_anchorX(),-t_node.m_height()*t_node.m_anchorY());
		}
		f__ancestors.m_Clear();
		f__point.f_x=f__matrix.m_transformX(t_localX,t_localY);
		f__point.f_y=f__matrix.m_transformY(t_localX,t_localY);
		return f__point;
	}
	public boolean m_hasAction(bb_action_Action t_action){
		return f__newActions.m_Contains2(t_action) || f__actions.m_Contains2(t_action);
	}
	public void m_setAngle(float t_angle){
		// The stored angle is whatever the normalising utility returns, not the raw input.
		f__angle=bb_utilities.bb_utilities_normalizeAngle(t_angle);
		if(f__visible){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_removeChild(bb_node2d_Node2d t_child){
		if(t_child!=null){
			// The parent link is cleared only if it points here; the child is removed from this
			// list either way, and its scene is left unchanged.
			if(t_child.m_parent2()==this){
				t_child.m_parent(null);
			}
			f_children.m_Remove2(t_child);
			if(f__visible){
				bb_director.bb_director_invalidated=true;
			}
		}
	}
}
