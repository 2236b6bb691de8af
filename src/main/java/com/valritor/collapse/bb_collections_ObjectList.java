/*
 * Keeps elements in the first f_size slots of an Object array that starts with ten slots and
 * doubles when full. Inserts shift the tail right, removals shift it left and null the freed slot,
 * and searches compare by identity.
 */
package com.valritor.collapse;

// The array storage behind every bb_collections_ArrayListN, which only casts to its element type.
// Range checks and modification counts go through the hooks, since each IListN has its own fields.
abstract class bb_collections_ObjectList{
	Object[] f_elements=new Object[10];
	int f_size=0;
	public bb_collections_ObjectList g_new(){
		return this;
	}
	abstract void m_CheckIndex(int t_index);
	abstract void m_Modified();
	public void m_RangeCheck(int t_index){
		if(t_index<0 || t_index>=f_size){
			bb_assert.bb_assert_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(f_size));
		}
	}
	public int m_Size(){
		return f_size;
	}
	public void m_Clear(){
		java.util.Arrays.fill(f_elements,null);
		f_size=0;
		m_Modified();
	}
	void m_InsertObject(int t_index,Object t_o){
		if(f_size==f_elements.length){
			f_elements=java.util.Arrays.copyOf(f_elements,f_size*2);
		}
		// The index may run from 0 to size, where size means append; this path does not call
		// m_CheckIndex.
		System.arraycopy(f_elements,t_index,f_elements,t_index+1,f_size-t_index);
		f_elements[t_index]=t_o;
		f_size++;
		m_Modified();
	}
	boolean m_AddObject(Object t_o){
		m_InsertObject(f_size,t_o);
		return true;
	}
	Object m_GetObject(int t_index){
		m_CheckIndex(t_index);
		return f_elements[t_index];
	}
	Object m_RemoveAtObject(int t_index){
		Object t_o=m_GetObject(t_index);
		f_size--;
		// E.g. removing index 1 of [a,b,c] copies c into slot 1 and nulls slot 2.
		System.arraycopy(f_elements,t_index+1,f_elements,t_index,f_size-t_index);
		f_elements[f_size]=null;
		m_Modified();
		return t_o;
	}
	int m_IndexOfObject(Object t_o){
		for(int t_i=0;t_i<f_size;t_i++){
			if(f_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}
	boolean m_RemoveObject(Object t_o){
		int t_i=m_IndexOfObject(t_o);
		if(t_i>=0){
			m_RemoveAtObject(t_i);
		}
		// Only the first identical element is removed; true tells that it was there.
		return t_i>=0;
	}
}
